// Stand-in for the privacy-sandbox ads library's WebSourceRequest (not served); MeasurementService takes no such request.
package app.measurement

class WebSourceRequest
