/*
 * Builds, at class load, a table from ItemKind ordinals to switch case numbers. Ordinal 1 maps to
 * 1, ordinal 0 maps to 2, and every other ordinal stays 0.
 */
package app.ui;

import app.enums.ItemKind;
import messaging.MessageKind;

// Ordinal lookup tables for switches over enums
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$enums$ItemKind;

    static {
        int[] itemKindMap = new int[ItemKind.values().length];
        try {
            itemKindMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemKindMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        int[] messageKindMap = new int[MessageKind.values().length];
        try {
            messageKindMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$enums$ItemKind = itemKindMap;
    }
}
