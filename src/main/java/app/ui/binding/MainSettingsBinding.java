/*
 * Holds every view of a settings screen under two sets of final fields: positional names such as
 * firstSwitch or fifthRow, and descriptive aliases assigned from the same arguments. Only the
 * constructor fills them, taking each view in a fixed parameter order, and getRoot hands back the
 * root passed first. Both names point to the same object, so a change made through one name is
 * seen through the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lordatec.commons.views.MyMaterialSwitch;
import com.lordatec.commons.views.MyTextView;

/**
 * Unlike the other bindings in this package, there is no variant and no lookup by id. Callers must
 * supply views they have already found, in the exact parameter order.
 */
public final class MainSettingsBinding implements ViewBinding {

  /**
   * Returned by getRoot. It is kept separate from header, which is what the settingsCoordinator
   * alias points to.
   */
  public final CoordinatorLayout root;

  public final MyMaterialSwitch firstSwitch;

  public final RelativeLayout firstRow;

  public final RelativeLayout secondRow;

  public final RelativeLayout thirdRow;

  public final TextView firstLabel;

  /**
   * A second CoordinatorLayout, distinct from root in the parameter list. The two refer to the
   * same view only if the caller passes the same object for both.
   */
  public final CoordinatorLayout header;

  public final RelativeLayout fourthRow;

  public final RelativeLayout fifthRow;

  public final MyTextView firstValue;

  public final MyMaterialSwitch secondSwitch;

  public final RelativeLayout sixthRow;

  public final RelativeLayout seventhRow;

  public final MyTextView secondValue;

  public final RelativeLayout eighthRow;

  public final TextView secondLabel;

  /**
   * Aliased as settingsHolder; it is the only LinearLayout among the parameters.
   */
  public final LinearLayout listContainer;

  public final RelativeLayout ninthRow;

  public final MyMaterialSwitch thirdSwitch;

  public final RelativeLayout tenthRow;

  public final MyTextView thirdValue;

  public final RelativeLayout eleventhRow;

  public final MyTextView fourthValue;

  public final RelativeLayout twelfthRow;

  public final MyTextView fifthValue;

  public final RelativeLayout thirteenthRow;

  public final MyTextView sixthValue;

  public final RelativeLayout fourteenthRow;

  public final TextView seventhLabel;

  public final MyTextView seventhValue;

  public final RelativeLayout fifteenthRow;

  /**
   * Aliased as settingsNestedScrollview.
   */
  public final NestedScrollView scrollView;

  public final TextView eighthLabel;

  public final TextView ninthLabel;

  public final TextView tenthLabel;

  public final TextView eleventhLabel;

  public final MyMaterialSwitch fourthSwitch;

  public final RelativeLayout sixteenthRow;

  public final MyMaterialSwitch fifthSwitch;

  public final RelativeLayout seventeenthRow;

  public final MyMaterialSwitch sixthSwitch;

  public final RelativeLayout eighteenthRow;

  public final MyMaterialSwitch seventhSwitch;

  public final RelativeLayout nineteenthRow;

  /**
   * Aliased as settingsToolbar.
   */
  public final MaterialToolbar toolbar;

  public final MyMaterialSwitch eighthSwitch;

  public final RelativeLayout twentiethRow;

  public final MyMaterialSwitch ninthSwitch;

  public final RelativeLayout twentyFirstRow;

  public final MyMaterialSwitch tenthSwitch;

  public final RelativeLayout twentySecondRow;

  // The names SettingsActivity reads, one per view above (the layout's rows in id order).
  public final CoordinatorLayout settingsCoordinator;
  /**
   * Each alias below is set from exactly one positional parameter, never from a lookup, so an
   * alias is null only when its argument was null.
   */
  public final LinearLayout settingsHolder;
  public final NestedScrollView settingsNestedScrollview;
  public final MaterialToolbar settingsToolbar;
  /**
   * Switch aliases take firstSwitch to tenthSwitch in order. Each is paired by name with a Holder
   * alias taken from the row argument that directly follows that switch in the parameter list; for
   * example, secondSwitch is followed by sixthRow, which becomes enableDeliveryReportsHolder.
   */
  public final MyMaterialSwitch passwordProtection;
  public final RelativeLayout passwordProtectionHolder;
  /**
   * These three holders, along with exportMessagesHolder and importMessagesHolder, have no switch
   * or text alias beside them: secondRow, thirdRow, fourthRow, seventhRow and ninthRow.
   */
  public final RelativeLayout manageQuickTextsHolder;
  public final RelativeLayout customizeColorsHolder;
  /**
   * Section label aliases come from firstLabel, secondLabel and seventhLabel through
   * eleventhLabel, the only Label parameters the constructor has.
   */
  public final TextView colorsSectionLabel;
  public final RelativeLayout customizeNotificationsHolder;
  public final RelativeLayout emptyRecycleBinHolder;
  /**
   * emptyRecycleBinSize is the one text alias whose row argument comes before it (fifthRow, then
   * firstValue). For secondValue through seventhValue, the text argument comes first and its row
   * follows.
   */
  public final MyTextView emptyRecycleBinSize;
  public final MyMaterialSwitch enableDeliveryReports;
  public final RelativeLayout enableDeliveryReportsHolder;
  public final RelativeLayout exportMessagesHolder;
  public final MyTextView fontSizeText;
  public final RelativeLayout fontSizeHolder;
  public final TextView generalSectionLabel;
  public final RelativeLayout importMessagesHolder;
  public final MyMaterialSwitch keepConversationsArchived;
  public final RelativeLayout keepConversationsArchivedHolder;
  public final MyTextView languageText;
  public final RelativeLayout languageHolder;
  public final MyTextView manageBlockedKeywordsLabel;
  public final RelativeLayout manageBlockedKeywordsHolder;
  public final MyTextView manageBlockedNumbersLabel;
  public final RelativeLayout manageBlockedNumbersHolder;
  public final MyTextView retentionLabel;
  public final RelativeLayout retentionHolder;
  public final TextView blockingSectionLabel;
  public final MyTextView sizeLimitLabel;
  public final RelativeLayout sizeLimitHolder;
  public final TextView notificationsSectionLabel;
  public final TextView outgoingSectionLabel;
  public final TextView privacySectionLabel;
  public final TextView recycleBinSectionLabel;
  public final MyMaterialSwitch sendGroupMessageMms;
  public final RelativeLayout sendGroupMessageMmsHolder;
  public final MyMaterialSwitch sendLongMessageMms;
  public final RelativeLayout sendLongMessageMmsHolder;
  public final MyMaterialSwitch sendOnEnter;
  public final RelativeLayout sendOnEnterHolder;
  public final MyMaterialSwitch showCharacterCounter;
  public final RelativeLayout showCharacterCounterHolder;
  public final MyMaterialSwitch useEnglish;
  public final RelativeLayout useEnglishHolder;
  public final MyMaterialSwitch useRecycleBin;
  public final RelativeLayout useRecycleBinHolder;
  public final MyMaterialSwitch useSimpleCharacters;
  public final RelativeLayout useSimpleCharactersHolder;

  /**
   * No argument is checked, so null or a view from another layout is stored as given. Because many
   * neighbouring parameters share a type, swapping two RelativeLayout arguments still compiles and
   * rebinds both the positional field and its alias.
   */
  public MainSettingsBinding(CoordinatorLayout root, MyMaterialSwitch firstSwitch,
      RelativeLayout firstRow, RelativeLayout secondRow, RelativeLayout thirdRow,
      TextView firstLabel, CoordinatorLayout header, RelativeLayout fourthRow,
      RelativeLayout fifthRow, MyTextView firstValue, MyMaterialSwitch secondSwitch,
      RelativeLayout sixthRow, RelativeLayout seventhRow, MyTextView secondValue,
      RelativeLayout eighthRow, TextView secondLabel, LinearLayout listContainer,
      RelativeLayout ninthRow, MyMaterialSwitch thirdSwitch, RelativeLayout tenthRow,
      MyTextView thirdValue, RelativeLayout eleventhRow, MyTextView fourthValue,
      RelativeLayout twelfthRow, MyTextView fifthValue, RelativeLayout thirteenthRow,
      MyTextView sixthValue, RelativeLayout fourteenthRow, TextView seventhLabel,
      MyTextView seventhValue, RelativeLayout fifteenthRow, NestedScrollView scrollView,
      TextView eighthLabel, TextView ninthLabel, TextView tenthLabel, TextView eleventhLabel,
      MyMaterialSwitch fourthSwitch, RelativeLayout sixteenthRow, MyMaterialSwitch fifthSwitch,
      RelativeLayout seventeenthRow, MyMaterialSwitch sixthSwitch, RelativeLayout eighteenthRow,
      MyMaterialSwitch seventhSwitch, RelativeLayout nineteenthRow, MaterialToolbar toolbar,
      MyMaterialSwitch eighthSwitch, RelativeLayout twentiethRow, MyMaterialSwitch ninthSwitch,
      RelativeLayout twentyFirstRow, MyMaterialSwitch tenthSwitch,
      RelativeLayout twentySecondRow) {
    // Positional fields are assigned first, in parameter order.
    this.root = root;
    this.firstSwitch = firstSwitch;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.firstLabel = firstLabel;
    this.header = header;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.firstValue = firstValue;
    this.secondSwitch = secondSwitch;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.secondValue = secondValue;
    this.eighthRow = eighthRow;
    this.secondLabel = secondLabel;
    this.listContainer = listContainer;
    this.ninthRow = ninthRow;
    this.thirdSwitch = thirdSwitch;
    this.tenthRow = tenthRow;
    this.thirdValue = thirdValue;
    this.eleventhRow = eleventhRow;
    this.fourthValue = fourthValue;
    this.twelfthRow = twelfthRow;
    this.fifthValue = fifthValue;
    this.thirteenthRow = thirteenthRow;
    this.sixthValue = sixthValue;
    this.fourteenthRow = fourteenthRow;
    this.seventhLabel = seventhLabel;
    this.seventhValue = seventhValue;
    this.fifteenthRow = fifteenthRow;
    this.scrollView = scrollView;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
    this.fourthSwitch = fourthSwitch;
    this.sixteenthRow = sixteenthRow;
    this.fifthSwitch = fifthSwitch;
    this.seventeenthRow = seventeenthRow;
    this.sixthSwitch = sixthSwitch;
    this.eighteenthRow = eighteenthRow;
    this.seventhSwitch = seventhSwitch;
    this.nineteenthRow = nineteenthRow;
    this.toolbar = toolbar;
    this.eighthSwitch = eighthSwitch;
    this.twentiethRow = twentiethRow;
    this.ninthSwitch = ninthSwitch;
    this.twentyFirstRow = twentyFirstRow;
    this.tenthSwitch = tenthSwitch;
    this.twentySecondRow = twentySecondRow;
    // Aliases are assigned from the parameters rather than from the fields just set. Both hold the
    // same reference, since every field is final and set once.
    this.settingsCoordinator = header;
    this.settingsHolder = listContainer;
    this.settingsNestedScrollview = scrollView;
    this.settingsToolbar = toolbar;
    this.passwordProtection = firstSwitch;
    this.passwordProtectionHolder = firstRow;
    this.manageQuickTextsHolder = secondRow;
    this.customizeColorsHolder = thirdRow;
    this.colorsSectionLabel = firstLabel;
    this.customizeNotificationsHolder = fourthRow;
    this.emptyRecycleBinHolder = fifthRow;
    this.emptyRecycleBinSize = firstValue;
    this.enableDeliveryReports = secondSwitch;
    this.enableDeliveryReportsHolder = sixthRow;
    this.exportMessagesHolder = seventhRow;
    this.fontSizeText = secondValue;
    this.fontSizeHolder = eighthRow;
    this.generalSectionLabel = secondLabel;
    this.importMessagesHolder = ninthRow;
    this.keepConversationsArchived = thirdSwitch;
    this.keepConversationsArchivedHolder = tenthRow;
    this.languageText = thirdValue;
    this.languageHolder = eleventhRow;
    this.manageBlockedKeywordsLabel = fourthValue;
    this.manageBlockedKeywordsHolder = twelfthRow;
    this.manageBlockedNumbersLabel = fifthValue;
    this.manageBlockedNumbersHolder = thirteenthRow;
    this.retentionLabel = sixthValue;
    this.retentionHolder = fourteenthRow;
    this.blockingSectionLabel = seventhLabel;
    this.sizeLimitLabel = seventhValue;
    this.sizeLimitHolder = fifteenthRow;
    this.notificationsSectionLabel = eighthLabel;
    this.outgoingSectionLabel = ninthLabel;
    this.privacySectionLabel = tenthLabel;
    this.recycleBinSectionLabel = eleventhLabel;
    this.sendGroupMessageMms = fourthSwitch;
    this.sendGroupMessageMmsHolder = sixteenthRow;
    this.sendLongMessageMms = fifthSwitch;
    this.sendLongMessageMmsHolder = seventeenthRow;
    this.sendOnEnter = sixthSwitch;
    this.sendOnEnterHolder = eighteenthRow;
    this.showCharacterCounter = seventhSwitch;
    this.showCharacterCounterHolder = nineteenthRow;
    this.useEnglish = eighthSwitch;
    this.useEnglishHolder = twentiethRow;
    this.useRecycleBin = ninthSwitch;
    this.useRecycleBinHolder = twentyFirstRow;
    this.useSimpleCharacters = tenthSwitch;
    this.useSimpleCharactersHolder = twentySecondRow;
  }

  /**
   * Returns root even though the settingsCoordinator alias holds header, a separate parameter.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
