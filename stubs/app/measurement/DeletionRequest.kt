// Stand-in for the privacy-sandbox ads library's DeletionRequest (not served); MeasurementService takes no such request.
package app.measurement

class DeletionRequest
