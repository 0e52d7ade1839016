/*
 * Declares the Retrofit endpoints for item and category lookups, the template, category and music
 * lists, and a multipart video upload. Each method returns a Call that the caller executes or
 * enqueues, and relative paths resolve against the Retrofit base URL.
 */
package com.syneno.slideshow.interfaces.music

import com.syneno.slideshow.models.DataModule
import com.syneno.slideshow.models.DataNew
import com.syneno.slideshow.models.FileName
import com.syneno.slideshow.models.music.MusicRemote
import com.syneno.slideshow.network.model.CategoryTemplateNetwork
import com.syneno.slideshow.network.model.MusicNetwork
import com.syneno.slideshow.network.model.Respone
import com.syneno.slideshow.network.model.TemplateNetwork
import com.syneno.slideshow.network.model.TemplateShareNetwork
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ServiceInterface {

    /**
     * The fixed query stays in the path, and the category value is appended as a further query
     * parameter.
     */
    @GET("items?&per_page=-1")
    fun getItem(@Query("category") id: String):Call<Respone>
    @GET("categories?")
    fun getCategoryNew(@Query("module") id: String):Call<Respone>
    /**
     * pageIndex and pageSize are fixed, so one request returns at most 1000 entries.
     */
    @GET("category/get-by-paging?pageIndex=1&pageSize=1000")
    fun getCategory(@Query("moduleId") id: String):Call<DataModule<DataNew>>
    /**
     * Overloads getItem by parameter count and filters by both module and parent.
     */
    @GET("category/get-by-paging?pageIndex=1&pageSize=1000")
    fun getItem(@Query("moduleId") moduleId: String,@Query("parentId") parentId:String):Call<DataModule<DataNew>>



    @GET("slideshow/get_all_template.php")
    fun getAllTemplate():Call<List<TemplateNetwork?>?>

    @GET("slideshow/get_all_template_share.php")
    fun getAllTemplateShare():Call<List<TemplateShareNetwork?>?>

    @GET("slideshow/get_all_category_template.php")
    fun getAllCategory():Call<List<CategoryTemplateNetwork?>?>

    @GET("slideshow/music.php")
    fun getAllMusic():Call<List<MusicNetwork?>?>

    @GET
    fun getMusicOnline(
        @Url url: String = com.syneno.slideshow.BuildConfig.SERVER_URL + "slideshow/music.php"
    ): Call<List<MusicRemote?>?>

    /**
     * Sends the file as a single multipart part.
     */
    @Multipart
    @POST("slideshow/upload_video.php")
    fun uploadProductFile(@Part file: MultipartBody.Part): Call<FileName?>?
}
