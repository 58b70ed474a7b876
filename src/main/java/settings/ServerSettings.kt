package settings

/** The one place that holds the addresses of the servers the app asks; a run or test points them at its own. */
object ServerSettings {
    /** An OSRM-style routing server: `route/v1/{profile}/{lon},{lat};{lon},{lat}`. */
    var routingBaseUrl = "https://router.project-osrm.org/"

    /** A weather server: `weather?lat=&lon=&units=imperial` answers `{"main":{"temp":...},"weather":[{"description":...}]}`. */
    var weatherBaseUrl = "https://api.openweathermap.org/data/2.5/"

    /** An IP-location server: answers `{"status":"success","lat":...,"lon":...}`. */
    var ipLocationUrl = "http://ip-api.com/json/"

    /** A Photon-style place search: `api?q=` and `reverse?lat=&lon=&osm_tag=` answer GeoJSON features. */
    var placeSearchBaseUrl = "https://photon.komoot.io/"
}
