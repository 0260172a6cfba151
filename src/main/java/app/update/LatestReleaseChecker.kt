/*
 * Fetches the update manifest from the configured release endpoint, checks its required fields and
 * signature, and returns it as a GitHubReleaseInfo inside a Result. The injected checker supplies
 * the HTTP client, body reading and the URL allow check, while ServerConfig supplies the endpoint
 * and user agent. Failures come back as Result.error with a message instead of being thrown.
 */
package app.update

import app.security.ServerConfig
import app.security.SignatureVerifier
import com.bririro.domain.model.Result
import java.io.IOException
import okhttp3.Request
import org.json.JSONObject

class LatestReleaseChecker(private val checker: GitHubReleaseChecker) {
    suspend operator fun invoke(): Result<GitHubReleaseInfo> {
        return try {
            val request = Request.Builder()
                .url(ServerConfig.releaseEndpoint.value)
                .header("Accept", "application/json")
                .header("User-Agent", ServerConfig.userAgent.value)
                .build()
            // use closes the response even when an early return leaves the lambda.
            checker.client.newCall(request).execute().use { response ->
                if (response.code == 404) return Result.error("No update available")
                if (!response.isSuccessful) return Result.error("Update check failed: HTTP ${response.code}")
                val body = response.body?.let { checker.readBody(it) }
                // A null body or Loading becomes an empty string that the blank check below
                // rejects, while an Error from readBody passes on with its message and exception.
                val payload = when (body) {
                    is Result.Success -> body.data
                    is Result.Error -> return Result.error(body.message, body.exception)
                    Result.Loading, null -> ""
                }
                if (payload.isBlank()) return Result.error("Update check failed: empty GitHub release response")
                val json = JSONObject(payload)
                // Missing, zero or negative values become null, so 0 fails the required-field
                // check and 7 stays 7.
                val versionCode = json.optInt("versionCode", -1).takeIf { it > 0 }
                val versionName = json.optString("versionName").trim()
                // Null when blank after trimming or when isAllowedUrl rejects it.
                val downloadUrl = json.optString("url")
                    .trim()
                    .takeIf(checker::isAllowedUrl)
                val releaseNotes = json.optString("notes").trim()
                val publishedAt = json.optString("publishedAt").takeIf { it.isNotBlank() }
                if (versionName.isBlank() || versionCode == null || downloadUrl == null) {
                    return Result.error("Update check failed: invalid CDN manifest")
                }
                val signature = json.optString("signature").takeIf { it.isNotBlank() }
                    ?: return Result.error("Update check failed: manifest unsigned")
                // The signature covers "versionCode|versionName|url|publishedAt"
                val signable = "$versionCode|$versionName|$downloadUrl|${publishedAt.orEmpty()}".toByteArray()
                if (!SignatureVerifier.verify(signature, signable)) {
                    return Result.error("Update check failed: manifest signature invalid")
                }
                // The manifest url fills both releaseUrl and downloadUrl.
                Result.success(GitHubReleaseInfo(versionName, versionCode, downloadUrl, downloadUrl, releaseNotes, publishedAt))
            }
        } catch (e: IOException) {
            Result.error("Update check failed: network error", e)
        } catch (e: Exception) {
            // Malformed JSON in the payload ends up here.
            Result.error("Update check failed: ${e.message}", e)
        }
    }
}
