/*
 * A concrete view model that adds no members or behaviour of its own to BaseViewModel.
 */
package sg.torneto.common.ui.base

class NullVM: BaseViewModel()
