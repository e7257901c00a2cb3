package availabilitysource

/** Handed to BusinessDetailsViewModel, which calls nothing on it. */
class AvailabilityRepositoryFactory
