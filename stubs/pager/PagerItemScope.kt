// Thin adapter: pager.PagerItemScope is foundation's PagerScope (the receiver of a pager's page
// content).
package pager

typealias PagerItemScope = androidx.compose.foundation.pager.PagerScope
