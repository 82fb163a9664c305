package com.example.zenneza.api

import retrofit2.Call
import retrofit2.http.GET

/** The parts server: the list of part categories with their images. */
interface ElementsService {
    /**
     * Relative path on the Retrofit base URL. Nothing is sent until the returned Call is executed
     * or enqueued.
     */
    @GET("elements")
    fun getElements(): Call<List<RetrofitElements>>
}
