/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel

class TeaserContentViewModel: ViewModel()
