/*
 * Order is one immutable-reference snapshot of a placed order. It holds identity, status, business
 * details, money totals as Int, an optional timeslot, line items, adjustments, payments and
 * contact text. The data class generates equals from every constructor property. The hashCode and
 * toString below are written out by hand over the same properties. The list fields are mutable
 * ArrayLists, so the contents of an Order can change after it is built, even though the references
 * cannot.
 */
package app.model

import java.time.LocalDateTime
import java.util.ArrayList

/**
 * businessLogo, businessName, createdAt, timeslot and tableNumber may be null. tableNumber
 * defaults to null, so callers may omit it. payments holds untyped elements whose own equals and
 * hashCode decide Order equality.
 */
data class Order(val id: String,
                 val userName: String,
                 val number: Int,
                 val type: OrderType,
                 val status: OrderStatus,
                 val businessId: String,
                 val merchantId: String,
                 val businessLogo: String?,
                 val businessName: String?,
	val currencyCode: String,
                 val createdAt: LocalDateTime?,
                 val total: Int,
	val subTotal: Int,
                 val timeslot: Timeslot?,
                 val items: ArrayList<Item>,
                 val adjustments: ArrayList<Adjustment>,
                 val payments: ArrayList<Any>,
	val source: String, val deliveryAddress: String, val basketNotes: String, val email: String, val phone: String, val comment: String, val deliveryNotes: String, val tableNumber: String? = null) {

	/**
	 * Mixes every constructor property with multiplier 31, and null fields contribute 0.
	 * tableNumber is folded in before payments, out of declaration order. That changes the value
	 * but not its agreement with equals.
	 */
	override fun hashCode(): Int {

		var result = id.hashCode()
		result = result * 31 + userName.hashCode()
		result = result * 31 + number.hashCode()
		result = result * 31 + type.hashCode()
		result = result * 31 + status.hashCode()
		result = result * 31 + businessId.hashCode()
		result = result * 31 + merchantId.hashCode()
		result = result * 31 + (businessLogo?.hashCode() ?: 0)
		result = result * 31 + (businessName?.hashCode() ?: 0)
		result = result * 31 + currencyCode.hashCode()
		result = result * 31 + (createdAt?.hashCode() ?: 0)
		result = result * 31 + total.hashCode()
		result = result * 31 + subTotal.hashCode()
		result = result * 31 + (timeslot?.hashCode() ?: 0)
		// ArrayList hashes by content. Adding or removing items, adjustments or payments after an
		// Order is stored in a HashSet or used as a map key therefore changes its hash.
		result = result * 31 + items.hashCode()
		result = result * 31 + adjustments.hashCode()
		result = result * 31 + (tableNumber?.hashCode() ?: 0)
		result = result * 31 + payments.hashCode()
		result = result * 31 + source.hashCode()
		result = result * 31 + deliveryAddress.hashCode()
		result = result * 31 + basketNotes.hashCode()
		result = result * 31 + email.hashCode()
		result = result * 31 + phone.hashCode()
		result = result * 31 + comment.hashCode()
		result = result * 31 + deliveryNotes.hashCode()
		return result

	}

	/**
	 * Prints every property, with nested lists rendered through their elements' toString. This
	 * includes email, phone and deliveryAddress, so logging an Order writes them out.
	 */
	override fun toString(): String {

		return "Order(id=$id, userName=$userName, number=$number, type=$type, status=$status, businessId=$businessId, merchantId=$merchantId, businessLogo=$businessLogo, businessName=$businessName, currencyCode=$currencyCode, createdAt=$createdAt, total=$total, subTotal=$subTotal, timeslot=$timeslot, items=$items, adjustments=$adjustments, tableNumber=$tableNumber, payments=$payments, source=$source, deliveryAddress=$deliveryAddress, basketNotes=$basketNotes, email=$email, phone=$phone, comment=$comment, deliveryNotes=$deliveryNotes)"

	}

}
