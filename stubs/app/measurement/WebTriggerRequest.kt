// Stand-in for the privacy-sandbox ads library's WebTriggerRequest (not served); MeasurementService takes no such request.
package app.measurement

class WebTriggerRequest
