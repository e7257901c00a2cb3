// Stand-in for the card-payment SDK's owner type that ContextAction's second constructor takes
// (and ignores); nothing in the app implements or passes one.
package host

interface ActionHost
