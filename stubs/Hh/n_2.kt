// Adapter of the short name Hh.n_2 (Hh = kotlin): kotlin.Triple, as the decompiled code names it
// without type arguments (promolist.PromoListFilterCombiner, business.details.ui loaders).
package Hh

typealias n_2 = Triple<Any?, Any?, Any?>
