/*
 * Serves a stored login token through a content provider query. query accepts only the URI with
 * authority packageName plus the .provider.logincontentprovider suffix and path tokens. On a match
 * it returns a one-row cursor holding _id and a token read from LoginCredentialStore. insert,
 * delete and update change nothing.
 */
package com.sytenia.platform.sharedlogin

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class LoginContentProvider: ContentProvider() {

    companion object{
        /**
         * Appended to the package name, so package com.example gives authority
         * com.example.provider.logincontentprovider.
         */
        const val AUTHORITIES = ".provider.logincontentprovider"
        const val TOKEN_COLUMN = "token"
        const val ID_COLUMN = "_id"
    }

    private val AUTHORITY_MATCH_CODE = 1

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val columns = arrayOf(ID_COLUMN, TOKEN_COLUMN)
        val matrixCursor = MatrixCursor(columns)
        var authorities = ""
        var token = ""
        val currentContext: Context? = context
        // Without a context there is no package name to build the authority from, so an empty
        // cursor with no rows is returned.
        if (currentContext == null) {
            return matrixCursor
        }
        else {
            authorities = currentContext.packageName + AUTHORITIES
            // The matcher is built on each call because its authority comes from the runtime
            // package name.
            val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
            uriMatcher.addURI(authorities, "tokens", AUTHORITY_MATCH_CODE)
            if (uriMatcher.match(uri) == AUTHORITY_MATCH_CODE) {
                token = LoginCredentialStore(currentContext).GetLoginCredentials("")
            }
            else {
                // A non-matching URI throws rather than returning an empty cursor.
                throw Exception("Uri passed in did not match that of login provider: $uri")
            }
        }
        // A match always yields exactly one row with id 1, even when the token is empty.
        val row = matrixCursor.newRow()
        row.add(ID_COLUMN, 1)
        row.add(TOKEN_COLUMN, token)

        return matrixCursor
    }

    override fun getType(uri: Uri): String? {
        return "vnd.android.cursor.item/niantic.logincontentprovider"
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // Reports one affected row although nothing is stored.
        return 1
    }
}
