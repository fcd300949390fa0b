/*
 * Empty view model for contact selection, adding nothing to BaseViewModel.
 */
package com.galrator.ui.sendmoney

import com.galrator.base.BaseViewModel

class ContactSelectFragmentViewModel : BaseViewModel() {

}
