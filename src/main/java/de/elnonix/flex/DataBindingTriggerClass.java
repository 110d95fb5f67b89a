/*
 * Empty class whose only content is the data-binding build-info annotation.
 */
package de.elnonix.flex;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
