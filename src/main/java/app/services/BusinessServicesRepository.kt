package app.services

/**
 * The business services repository under the name the food pager's view model imports: one class,
 * the built app.business3.BusinessRepository (the services stored from the backend and read by id).
 */
typealias BusinessServicesRepository = app.business3.BusinessRepository
