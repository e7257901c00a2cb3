package apptype

/** The app build: the places app, or a merchant's branded app. */
enum class AppType {
    PlacesApp,
    AriseCoffeeRoasters,
}
