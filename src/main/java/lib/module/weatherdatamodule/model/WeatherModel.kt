package lib.module.weatherdatamodule.model

/** The weather at a place, as the weather server gives it; temperatures in Fahrenheit. */
data class WeatherModel(val main: Main?)

data class Main(val temperature: Double?)
