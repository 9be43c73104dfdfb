/*
 * A Material switch that adds nothing to SwitchMaterial beyond the constructor layout inflation
 * calls.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class MyMaterialSwitch extends SwitchMaterial {
    public MyMaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
