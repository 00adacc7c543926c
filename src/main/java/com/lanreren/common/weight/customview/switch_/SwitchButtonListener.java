/*
 * Callback that receives the new checked state together with the SwitchButton that changed.
 */
package com.lanreren.common.weight.customview.switch_;

public interface SwitchButtonListener {

    void onCheckedChanged(boolean isChecked, SwitchButton buttonView);

}
