package network.dto

// NetworkEventDto's fields under the names the cache writer (SaveResultLambda) reads them by, in
// the slots of EventEntity they fill (from, to, attendeeCount).
val NetworkEventDto.location: String? get() = from
val NetworkEventDto.link: String? get() = to
val NetworkEventDto.capacity: Int? get() = attendeeCount
