package app.base

import com.cyvelin.core.data.responses.Message
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result
import retrofit2.Response
import java.io.IOException

/**
 * Common base of the app's repositories (app.session.sync): runs one backend call as a flow of
 * results for the screens.
 */
abstract class BaseRepository {

    /**
     * Emits Loading, then Success with the body (after onSuccess has stored what it needs from
     * it), or Failure with the backend's message (the error body is a Message), or with the
     * exception's message when the call did not get through.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> apiFlow(onSuccess: (T) -> Unit = {}, call: suspend () -> Response<T>): Flow<Result<T>> = flow {
        emit(Result.Loading.INSTANCE as Result<T>)
        val result: Result<T> = try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                onSuccess(body)
                Result.Success(body)
            } else {
                Result.Failure(errorMessage(response), 0, 0) as Result<T>
            }
        } catch (e: IOException) {
            Result.Failure(e.message, 0, 0) as Result<T>
        }
        emit(result)
    }

    private fun errorMessage(response: Response<*>): String =
        try {
            Gson().fromJson(response.errorBody()?.charStream(), Message::class.java)?.message
        } catch (e: RuntimeException) {
            null
        } ?: response.message().ifEmpty { "HTTP ${response.code()}" }
}
