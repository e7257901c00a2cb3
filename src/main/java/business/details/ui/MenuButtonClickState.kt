package business.details.ui

/** What the place screen's menu button does. */
interface DateRecord

/** The button opens the menu the view model presents (BusinessDetailsViewModel.presentMenu). */
data object CodedRecord : DateRecord
