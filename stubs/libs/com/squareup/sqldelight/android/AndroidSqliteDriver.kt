// Stand-in for SQLDelight's Android driver (com.squareup.sqldelight:android-driver), which no registry
// serves here: a SqlDriver over androidx.sqlite's SupportSQLiteOpenHelper and the platform's SQLite. It
// opens (and creates or migrates through the Schema) the named database, runs statements with bound
// parameters, and nests transactions per thread.
package com.squareup.sqldelight.android

import android.content.Context
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Unlike SQLDelight's AndroidSqliteDriver, these constructors take no open-helper factory, open
 * callback or statement cache size. The framework factory and a callback that creates or migrates
 * the database through the Schema are fixed here.
 */
class AndroidSqliteDriver private constructor(
    private val openHelper: SupportSQLiteOpenHelper?,
    openDatabase: SupportSQLiteDatabase?
) : SqlDriver {

    /** Opens [name] in the app's database folder (in memory when null). */
    constructor(schema: SqlDriver.Schema, context: Context, name: String?) : this(
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name)
                .callback(SchemaCallback(schema))
                .build()
        ),
        null
    )

    /** Runs on a database that is already open, such as the one handed to the open callbacks. */
    constructor(database: SupportSQLiteDatabase) : this(null, database)

    private val database: SupportSQLiteDatabase by lazy { openDatabase ?: openHelper!!.writableDatabase }

    private val transactions = ThreadLocal<Transacter.Transaction?>()

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?
    ) {
        // The identifier is ignored here, so every call compiles a new statement. SQLDelight's
        // driver instead keeps compiled statements in a cache keyed by identifier.
        database.compileStatement(sql).use { statement ->
            binders?.invoke(ProgramBinder(statement))
            statement.execute()
        }
    }

    override fun executeQuery(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?
    ): SqlCursor {
        // Queries are not cached by identifier either: each call builds and runs a new query.
        val query = BoundQuery(sql, parameters)
        binders?.invoke(query)
        return CursorSqlCursor(database.query(query))
    }

    override fun newTransaction(): Transacter.Transaction {
        val enclosing = transactions.get()
        if (enclosing == null) {
            database.beginTransactionNonExclusive()
        }
        return SqliteTransaction(enclosing).also { transactions.set(it) }
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    override fun close() {
        openHelper?.close() ?: database.close()
    }

    private inner class SqliteTransaction(
        override val enclosingTransaction: Transacter.Transaction?
    ) : Transacter.Transaction() {
        override fun endTransaction(successful: Boolean) {
            // Only the outermost transaction talks to SQLite; nested ones are folded into it.
            if (enclosingTransaction == null) {
                if (successful) {
                    database.setTransactionSuccessful()
                }
                database.endTransaction()
            }
            transactions.set(enclosingTransaction)
        }
    }

    private class SchemaCallback(private val schema: SqlDriver.Schema) : SupportSQLiteOpenHelper.Callback(schema.version) {
        override fun onCreate(db: SupportSQLiteDatabase) {
            schema.create(AndroidSqliteDriver(db))
        }

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            schema.migrate(AndroidSqliteDriver(db), oldVersion, newVersion)
        }
    }

    /** Binds SQLDelight's 1-based parameters onto a compiled statement; nulls bind as NULL. */
    private open class ProgramBinder(private val program: SupportSQLiteProgram) : SqlPreparedStatement {
        override fun bindBytes(index: Int, bytes: ByteArray?) {
            if (bytes == null) program.bindNull(index) else program.bindBlob(index, bytes)
        }

        override fun bindLong(index: Int, long: Long?) {
            if (long == null) program.bindNull(index) else program.bindLong(index, long)
        }

        override fun bindDouble(index: Int, double: Double?) {
            if (double == null) program.bindNull(index) else program.bindDouble(index, double)
        }

        override fun bindString(index: Int, string: String?) {
            if (string == null) program.bindNull(index) else program.bindString(index, string)
        }
    }

    /** A query whose parameters are recorded first and bound when SQLite compiles it. */
    private class BoundQuery(
        private val sql: String,
        private val argCount: Int
    ) : SupportSQLiteQuery, SqlPreparedStatement {
        private val binds = arrayOfNulls<(SupportSQLiteProgram) -> Unit>(argCount)

        override fun getSql(): String = sql

        override fun getArgCount(): Int = argCount

        override fun bindTo(statement: SupportSQLiteProgram) {
            binds.forEach { it?.invoke(statement) }
        }

        private fun record(index: Int, bind: (SqlPreparedStatement) -> Unit) {
            binds[index - 1] = { program -> bind(ProgramBinder(program)) }
        }

        override fun bindBytes(index: Int, bytes: ByteArray?) = record(index) { it.bindBytes(index, bytes) }

        override fun bindLong(index: Int, long: Long?) = record(index) { it.bindLong(index, long) }

        override fun bindDouble(index: Int, double: Double?) = record(index) { it.bindDouble(index, double) }

        override fun bindString(index: Int, string: String?) = record(index) { it.bindString(index, string) }
    }

    private class CursorSqlCursor(private val cursor: Cursor) : SqlCursor {
        override fun next(): Boolean = cursor.moveToNext()

        override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)

        override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)

        override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)

        override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)

        override fun close() = cursor.close()
    }
}
