/*
 * Builds the configuration screen of a Tasker plugin action: the field list comes from
 * InputSpecs.all, and a DynamicInputHelper made for the given config handles the entered values.
 */
package com.brabetra.gmh.taskerplugin

import tasker.DynamicConfigActivity
import tasker.DynamicInputHelper
import tasker.InputSpecs

import taskerconfig.ConfigHelper
import taskerconfig.PluginConfig

import taskerinput.InputBundle
import taskerinput.InputField
import taskerinput.InputFieldList

class DynamicInputActivity : DynamicConfigActivity() {


    // One dynamic input field per known spec, each exposing "%<key>" as its hint
    override val inputItems: InputBundle<Unit> =
        InputBundle(Unit, InputFieldList().apply {

            // Fields appear in the same order as InputSpecs.all, so reordering that list reorders
            // the screen.
            for (e in InputSpecs.all) {
                add(
                    InputField(
                    e.key,
                    e.label,
                    e.inputType,
                    true,
                    hint = "%${e.key}"
                ))
            }

        })

    /**
     * A new helper is created for each config passed in.
     */
    override fun createHelper(config: PluginConfig): ConfigHelper = DynamicInputHelper(config)


}
