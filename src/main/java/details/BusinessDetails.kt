package details

import app.model2.Availability

/**
 * What the business details screen shows beside its state: the place's opening days
 * (BusinessDetailsViewModel.mapState), one Availability a day.
 */
typealias BusinessDetails = List<Availability>

/** The keys of the sections of the business details list (LazyColumn item keys). */
enum class SectionKey { Header, Contacts, Hours, Actions }
