package bap.com.learningenglish.data

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.support.annotation.MainThread
import android.support.annotation.WorkerThread

import bap.com.learningenglish.AppExecutors
import bap.com.learningenglish.api.ApiResponse

/**
 * Serves rows from the database and, when [shouldFetch] asks for it, fetches them from the network,
 * saves them on the disk executor and serves the database's rows again.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    // The database source the result follows, dropped while a fetch runs
    private var dbSource: LiveData<ResultType>? = null

    init {
        setValue(Resource.loading(null))
        val source = loadFromDb()
        dbSource = source
        result.addSource(source) { data ->
            result.removeSource(source)
            if (shouldFetch(data)) {
                fetchFromNetwork()
            } else {
                followDb(source)
            }
        }
    }

    /**
     * Fetches again into the same LiveData, whatever the database holds.
     */
    @MainThread
    fun refreshData() {
        fetchFromNetwork()
    }

    private fun followDb(source: LiveData<ResultType>) {
        dbSource = source
        result.addSource(source) { newData -> setValue(Resource.success(newData)) }
    }

    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork() {
        dbSource?.let { result.removeSource(it) }
        val apiResponse = createCall()
        setValue(Resource.loading(null))
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            if (response != null && response.isSuccessful) {
                appExecutors.diskIO().execute {
                    saveCallResult(response.data)
                    // Loaded again, so the rows come from the database that was just written
                    appExecutors.mainThread().execute { followDb(loadFromDb()) }
                }
            } else {
                setValue(Resource.error(response?.errorMessage, null))
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType?)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>
}
