package network

import com.lanreren.ecoa.app.network.ApiService

object ApiServiceHolder {
    private lateinit var apiService: ApiService

    fun setApiService(apiService: ApiService) {
        this.apiService = apiService
    }

    fun getApiService(): ApiService {
        return apiService
    }
}
