/*
 * Fetches a directions polyline from the Google Maps API. The response body is decoded with a Gson
 * instance that routes GoogleDirectionsPolyline through DirectionsSerializer.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.service.api.models.GoogleDirectionsPolyline
import com.dalmefen.hospice.service.api.serializers.DirectionsSerializer
import com.google.gson.GsonBuilder

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

object GoogleAPIProvider {

    interface GoogleAPIWebService {

        @GET
        suspend fun getGoogleDirectionsPolyline(@Url url: String): GoogleDirectionsPolyline
    }

    suspend fun getRequestForPolyline(url: String): GoogleDirectionsPolyline = Retrofit.Builder()
        .baseUrl("https://maps.googleapis.com/")
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapter(
                        GoogleDirectionsPolyline::class.java,
                        DirectionsSerializer()
                    )
                    .create()
            )
        )
        .build()
        .create(GoogleAPIWebService::class.java)
        .getGoogleDirectionsPolyline(url)
}
