/*
 * Binds SimpleContact entries to item_contact rows. Each bind fills the name and first phone
 * number in the theme text colour, loads the avatar and attaches a click that hands the bound
 * contact to itemClick. contacts is read on every count and bind, so replacing it must be followed
 * by a notify call for the rows to change.
 */
package app.chat.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.commons.models.SimpleContact;
import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.messages.R;

import java.util.ArrayList;

import app.ui.BaseActivity;
import kotlin.jvm.functions.Function1;
import messaging.MessagingRepository;

/** The contacts list: avatar, name and first number per row; a tap hands the contact to itemClick. */
public final class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactHolder> {
    public final BaseActivity activity;
    /**
     * Not final and not copied; getItemCount reads its size each time.
     */
    public ArrayList<SimpleContact> contacts;
    public final MyRecyclerView recyclerView;
    public final Function1 itemClick;
    /**
     * Read once from the theme when the adapter is built; a later theme change is not picked up by
     * this adapter.
     */
    public final int textColor;

    public ContactsAdapter(BaseActivity activity, ArrayList<SimpleContact> contacts, MyRecyclerView recyclerView, Function1 itemClick) {
        this.activity = activity;
        this.contacts = contacts;
        this.recyclerView = recyclerView;
        this.itemClick = itemClick;
        this.textColor = com.lordatec.commons.ThemeColors.getTextColor(activity);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the XML layout params apply.
        return new ContactHolder(LayoutInflater.from(activity).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        SimpleContact contact = contacts.get(position);
        holder.name.setText(contact.getName());
        holder.name.setTextColor(textColor);
        // A contact with no numbers gets an empty string, which also clears text left over from a
        // recycled row.
        holder.number.setText(contact.getPhoneNumbers().isEmpty() ? "" : contact.getPhoneNumbers().get(0).value);
        holder.number.setTextColor(textColor);
        // A new MessagingRepository is built on every bind; the name goes along with the photo URI
        // to loadAvatarInto.
        new MessagingRepository(activity).loadAvatarInto(contact.getPhotoUri(), holder.avatar, contact.getName(), null);
        // The lambda captures this bind's contact, and each bind replaces the listener, so a
        // recycled row never reports its previous contact.
        holder.itemView.setOnClickListener(view -> itemClick.invoke(contact));
    }

    /**
     * Looks up the three views once per inflated row so binds do not repeat findViewById.
     */
    public static final class ContactHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final TextView number;

        public ContactHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.contact_avatar);
            name = view.findViewById(R.id.contact_name);
            number = view.findViewById(R.id.contact_number);
        }
    }
}
