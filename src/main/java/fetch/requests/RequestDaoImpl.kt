/*
 * Reads and writes download records in a SQLite table named requests through Room, turning each
 * row into a DownloadInfo and back. The seven read methods share one pattern: acquire a pooled
 * query, bind its arguments, open a cursor, resolve the twenty column indices once, copy each row
 * into a fresh DownloadInfo, and finally close the cursor and release the query. The five write
 * methods instead take a statement or a list from one of the three adapters built at construction
 * and run it inside an explicit transaction, so nothing is committed unless the whole step
 * succeeds. Integer columns for priority, status, error, network type and enqueue action pass
 * through the enums' valueOf, and headers and extras go through TypeConverters.
 */
package fetch.requests

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2.database.DownloadDatabase
import com.tonyodev.fetch2.database.DownloadInfo
import com.tonyodev.fetch2core.Extras
import com.tonyodev.fetch2.Error
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Implements RequestDao on top of the given DownloadDatabase. Instances keep no state between
 * calls beyond the database and the adapters, so each method opens and closes its own cursor or
 * transaction. Every method is blocking and synchronous: it runs on the caller's thread and
 * returns only when SQLite has finished.
 */
class RequestDaoImpl(database: DownloadDatabase) : RequestDao {
    /**
     * Supplies the DELETE statement used by deleteInfo and the list form used by delete and
     * removeAll; each use happens inside a transaction opened here.
     */
    @JvmField val deleteAdapter: DownloadInfoDeleteAdapter
    /**
     * Supplies the INSERT statement used by insert; the row id that executeInsert returns is
     * passed back to the caller.
     */
    @JvmField val insertAdapter: DownloadInfoInsertAdapter
    /**
     * Supplies the UPDATE statement used by update; the DownloadInfo passed in decides both the
     * bound values and which row is matched, as the adapter binds it.
     */
    @JvmField val updateAdapter: DownloadInfoUpdateAdapter
    @JvmField val database: RoomDatabase
    init {
        // The database is stored first and the adapters are then built from the same instance, so
        // statements they compile belong to the connection that the transactions here begin and
        // end on.
        this.database = database
        insertAdapter = DownloadInfoInsertAdapter(database)
        deleteAdapter = DownloadInfoDeleteAdapter(database)
        updateAdapter = DownloadInfoUpdateAdapter(database)
        DownloadInfoUpsertAdapter(database)
    }
    /**
     * Returns every row of requests with no filter and no ORDER BY, so the list's order is
     * whatever SQLite yields. An empty table gives an empty list, never null.
     */
    override fun get(): ArrayList<DownloadInfo> {
        // acquire takes a pooled query object; the 0 says no arguments will be bound. The matching
        // release in the finally block hands it back to the pool, so it must not be used after
        // this method returns.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM requests", 0)
        // Throws instead of running this blocking read from inside a suspending Room transaction
        // on the same thread, where it could deadlock waiting for the connection.
        database.assertNotSuspendingTransaction()
        // Runs the query and hands back an open cursor; passing false asks DBUtil not to copy the
        // cursor, so this method reads straight from the live result.
        val _cursor: Cursor = DBUtil.query(database, _statement, false)
        // Everything that touches the cursor sits in this try so the finally block closes it and
        // releases the query even when a column lookup or a conversion throws.
        try {
            // Indices are resolved once before the loop rather than per row. getColumnIndexOrThrow
            // throws if a column is missing, so a table whose schema lacks any of these twenty
            // names fails here before any row is read.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_id")
            val _cursorIndexOfNamespace: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace")
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_url")
            val _cursorIndexOfFile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_file")
            val _cursorIndexOfGroup: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_group")
            val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority")
            val _cursorIndexOfHeaders: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers")
            val _cursorIndexOfWrittenBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes")
            val _cursorIndexOfTotalBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes")
            val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_status")
            val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_error")
            val _cursorIndexOfNetworkType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type")
            val _cursorIndexOfCreated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_created")
            val _cursorIndexOfTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag")
            val _cursorIndexOfEnqueueAction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action")
            val _cursorIndexOfIdentifier: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier")
            val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue")
            val _cursorIndexOfExtras: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras")
            val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts")
            val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts")
            // getCount sizes the list up front so adding rows never grows the backing array; for a
            // table of 250 rows the list starts with capacity 250.
            val _result: ArrayList<DownloadInfo> = ArrayList<DownloadInfo>(_cursor.getCount())
            // moveToNext starts before the first row, so the first call lands on row one and the
            // loop ends when it returns false; with zero rows the body never runs.
            while (_cursor.moveToNext()) {
                // A new DownloadInfo per row, so no two returned items share an instance; each
                // field is then overwritten from the cursor.
                val _item: DownloadInfo = DownloadInfo()
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                _item.id = _tmpId
                val _tmpNamespace: String
                // The target is a non-null String, so Kotlin checks the platform value from
                // getString; a NULL in _namespace, and likewise _url or _file, would throw here
                // instead of storing null.
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
                _item.namespace = _tmpNamespace
                val _tmpUrl: String
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                _item.url = _tmpUrl
                val _tmpFile: String
                _tmpFile = _cursor.getString(_cursorIndexOfFile)
                _item.file = _tmpFile
                val _tmpGroup: Int
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
                _item.group = _tmpGroup
                val _tmpPriority: Int
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
                val _tmpPriority_1: Priority
                // The stored integer is turned back into a Priority by the enum's own
                // valueOf(Int); what an unknown number yields is decided there.
                _tmpPriority_1 = Priority.valueOf(_tmpPriority)
                _item.priority = _tmpPriority_1
                val _tmpHeaders: MutableMap<String, String>
                val _tmp: String?
                _tmp = _cursor.getString(_cursorIndexOfHeaders)
                _tmpHeaders = TypeConverters.stringToMap(_tmp)
                _item.headers = _tmpHeaders
                val _tmpWrittenBytes: Long
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
                // The _written_bytes column feeds the downloaded property and _total_bytes feeds
                // total, so the column names and property names differ here.
                _item.downloaded = _tmpWrittenBytes
                val _tmpTotalBytes: Long
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
                _item.total = _tmpTotalBytes
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpStatus_1: Status
                // Status, Error and NetworkType are rebuilt the same way as Priority, each from
                // its own integer column through that enum's valueOf(Int).
                _tmpStatus_1 = Status.valueOf(_tmpStatus)
                _item.status = _tmpStatus_1
                val _tmpError: Int
                _tmpError = _cursor.getInt(_cursorIndexOfError)
                val _tmpError_1: Error
                _tmpError_1 = Error.valueOf(_tmpError)
                _item.error = _tmpError_1
                val _tmpNetworkType: Int
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType)
                val _tmpNetworkType_1: NetworkType
                _tmpNetworkType_1 = NetworkType.valueOf(_tmpNetworkType)
                _item.networkType = _tmpNetworkType_1
                val _tmpCreated: Long
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                _item.created = _tmpCreated
                val _tmpTag: String?
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag)
                }
                _item.tag = _tmpTag
                val _tmpEnqueueAction: Int
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction)
                val _tmpEnqueueAction_1: EnqueueAction
                _tmpEnqueueAction_1 = EnqueueAction.valueOf(_tmpEnqueueAction)
                _item.enqueueAction = _tmpEnqueueAction_1
                val _tmpIdentifier: Long
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
                _item.identifier = _tmpIdentifier
                val _tmpDownloadOnEnqueue: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
                // Any nonzero integer counts as true, so 1 and 2 both give true and only 0 gives
                // false.
                _tmpDownloadOnEnqueue = _tmp_1 != 0
                _item.downloadOnEnqueue = _tmpDownloadOnEnqueue
                val _tmpExtras: Extras
                val _tmp_2: String?
                _tmp_2 = _cursor.getString(_cursorIndexOfExtras)
                // Extras are decoded by TypeConverters.stringToExtras from the nullable text, in
                // the same way headers are decoded by stringToMap.
                _tmpExtras = TypeConverters.stringToExtras(_tmp_2)
                _item.extras = _tmpExtras
                val _tmpAutoRetryMaxAttempts: Int
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
                _item.autoRetryMaxAttempts = _tmpAutoRetryMaxAttempts
                val _tmpAutoRetryAttempts: Int
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
                _item.autoRetryAttempts = _tmpAutoRetryAttempts
                // The item is added only after all twenty fields are set, so a conversion that
                // throws part way leaves no half-filled record in the list.
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing the cursor comes before releasing the query, and both run whether the method
            // returned or threw.
            _cursor.close()
            _statement.release()
        }
    }
    /**
     * Looks up one record by its _id, returning null when no row matches. Only the first row the
     * cursor yields is read.
     */
    override fun get(id: Int): DownloadInfo? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM requests WHERE _id = ?", 1)
        var _argIndex: Int = 1
        // Bind positions are 1-based, so the single placeholder is position 1; the Int id is
        // widened to Long because bindLong is the only integer binder.
        _statement.bindLong(_argIndex, id.toLong())
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(database, _statement, false)
        try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_id")
            val _cursorIndexOfNamespace: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace")
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_url")
            val _cursorIndexOfFile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_file")
            val _cursorIndexOfGroup: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_group")
            val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority")
            val _cursorIndexOfHeaders: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers")
            val _cursorIndexOfWrittenBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes")
            val _cursorIndexOfTotalBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes")
            val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_status")
            val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_error")
            val _cursorIndexOfNetworkType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type")
            val _cursorIndexOfCreated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_created")
            val _cursorIndexOfTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag")
            val _cursorIndexOfEnqueueAction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action")
            val _cursorIndexOfIdentifier: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier")
            val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue")
            val _cursorIndexOfExtras: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras")
            val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts")
            val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts")
            val _result: DownloadInfo?
            if (_cursor.moveToFirst()) {
                // The mapping below copies the same twenty columns into the same properties as
                // get(), including the nullable tag and the nonzero test for downloadOnEnqueue.
                _result = DownloadInfo()
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                _result.id = _tmpId
                val _tmpNamespace: String
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
                _result.namespace = _tmpNamespace
                val _tmpUrl: String
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                _result.url = _tmpUrl
                val _tmpFile: String
                _tmpFile = _cursor.getString(_cursorIndexOfFile)
                _result.file = _tmpFile
                val _tmpGroup: Int
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
                _result.group = _tmpGroup
                val _tmpPriority: Int
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
                val _tmpPriority_1: Priority
                _tmpPriority_1 = Priority.valueOf(_tmpPriority)
                _result.priority = _tmpPriority_1
                val _tmpHeaders: MutableMap<String, String>
                val _tmp: String?
                _tmp = _cursor.getString(_cursorIndexOfHeaders)
                _tmpHeaders = TypeConverters.stringToMap(_tmp)
                _result.headers = _tmpHeaders
                val _tmpWrittenBytes: Long
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
                _result.downloaded = _tmpWrittenBytes
                val _tmpTotalBytes: Long
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
                _result.total = _tmpTotalBytes
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpStatus_1: Status
                _tmpStatus_1 = Status.valueOf(_tmpStatus)
                _result.status = _tmpStatus_1
                val _tmpError: Int
                _tmpError = _cursor.getInt(_cursorIndexOfError)
                val _tmpError_1: Error
                _tmpError_1 = Error.valueOf(_tmpError)
                _result.error = _tmpError_1
                val _tmpNetworkType: Int
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType)
                val _tmpNetworkType_1: NetworkType
                _tmpNetworkType_1 = NetworkType.valueOf(_tmpNetworkType)
                _result.networkType = _tmpNetworkType_1
                val _tmpCreated: Long
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                _result.created = _tmpCreated
                val _tmpTag: String?
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag)
                }
                _result.tag = _tmpTag
                val _tmpEnqueueAction: Int
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction)
                val _tmpEnqueueAction_1: EnqueueAction
                _tmpEnqueueAction_1 = EnqueueAction.valueOf(_tmpEnqueueAction)
                _result.enqueueAction = _tmpEnqueueAction_1
                val _tmpIdentifier: Long
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
                _result.identifier = _tmpIdentifier
                val _tmpDownloadOnEnqueue: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
                _tmpDownloadOnEnqueue = _tmp_1 != 0
                _result.downloadOnEnqueue = _tmpDownloadOnEnqueue
                val _tmpExtras: Extras
                val _tmp_2: String?
                _tmp_2 = _cursor.getString(_cursorIndexOfExtras)
                _tmpExtras = TypeConverters.stringToExtras(_tmp_2)
                _result.extras = _tmpExtras
                val _tmpAutoRetryMaxAttempts: Int
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
                _result.autoRetryMaxAttempts = _tmpAutoRetryMaxAttempts
                val _tmpAutoRetryAttempts: Int
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
                _result.autoRetryAttempts = _tmpAutoRetryAttempts
            } else {
                // Reached when no row has this _id, so callers must handle null rather than expect
                // an empty DownloadInfo.
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
    /**
     * Deletes one record using the statement and bindings from deleteAdapter. The row count from
     * executeUpdateDelete is dropped, so deleting a record that is not in the table finishes
     * without any signal.
     */
    override fun deleteInfo(downloadInfo: DownloadInfo) {
        database.assertNotSuspendingTransaction()
        // The single delete still runs in an explicit transaction, which matches the other write
        // methods and keeps it atomic if it is called while an outer transaction is open.
        database.beginTransaction()
        try {
            // The adapter hands out a compiled statement that must be returned through release;
            // the inner try guarantees that even if binding or execution throws.
            val _stmt: SupportSQLiteStatement = deleteAdapter.acquire()
            try {
                deleteAdapter.bind(_stmt, downloadInfo)
                // executeUpdateDelete returns the number of rows affected; here it is ignored, so
                // zero and one look the same to the caller.
                _stmt.executeUpdateDelete()
            } finally {
                deleteAdapter.release(_stmt)
            }
            // Marks the transaction for commit; it is reached only when the statement ran without
            // throwing, because an exception skips straight to the finally blocks.
            database.setTransactionSuccessful()
        } finally {
            // endTransaction commits if setTransactionSuccessful was called and rolls back
            // otherwise, so a failed delete leaves the table unchanged.
            database.endTransaction()
        }
    }
    /**
     * Deletes every record in the list in a single transaction, so either all of them are removed
     * or, if the adapter throws part way, the rollback keeps all of them.
     */
    override fun delete(downloadInfo: List<DownloadInfo>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The whole list goes to the adapter at once; any per-item binding and execution
            // happens inside it, under the transaction opened above.
            deleteAdapter.handleMultiple(downloadInfo)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
    /**
     * Writes the fields of one DownloadInfo back to its row through updateAdapter. As with
     * deleteInfo, the affected-row count is dropped, so updating a record that is not stored does
     * not fail.
     */
    override fun update(downloadInfo: DownloadInfo) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _stmt: SupportSQLiteStatement = updateAdapter.acquire()
            try {
                // Binding and execution follow the same acquire, bind, execute, release order as
                // deleteInfo; the statement is returned to the adapter before the transaction
                // ends.
                updateAdapter.bind(_stmt, downloadInfo)
                _stmt.executeUpdateDelete()
            } finally {
                updateAdapter.release(_stmt)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
    /**
     * Inserts one record and returns what executeInsert reports: the new row id on success, or -1
     * if SQLite did not insert the row. Any conflict handling is set by the statement
     * insertAdapter supplies.
     */
    override fun insert(downloadInfo: DownloadInfo): Long {
        database.assertNotSuspendingTransaction()
        // Declared without a value because it is assigned inside the try; if insertion throws, the
        // exception propagates and this variable is never read.
        var _result: Long
        database.beginTransaction()
        try {
            val _stmt: SupportSQLiteStatement = insertAdapter.acquire()
            try {
                insertAdapter.bind(_stmt, downloadInfo)
                // The row id is captured before the statement is released so the value survives
                // the release and the commit.
                _result = _stmt.executeInsert()
            } finally {
                insertAdapter.release(_stmt)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Returned only after endTransaction has committed, so a caller never gets the id of a row
        // that was rolled back.
        return _result
    }
    /**
     * Returns every record whose _group equals groupId, in the order SQLite yields them, since the
     * query has no ORDER BY. A group with no rows gives an empty list.
     */
    override fun getByGroup(groupId: Int): ArrayList<DownloadInfo> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM requests WHERE _group = ?", 1)
        var _argIndex: Int = 1
        // The one group placeholder is bound at position 1; groupId is widened to Long for
        // bindLong.
        _statement.bindLong(_argIndex, groupId.toLong())
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(database, _statement, false)
        try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_id")
            val _cursorIndexOfNamespace: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace")
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_url")
            val _cursorIndexOfFile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_file")
            val _cursorIndexOfGroup: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_group")
            val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority")
            val _cursorIndexOfHeaders: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers")
            val _cursorIndexOfWrittenBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes")
            val _cursorIndexOfTotalBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes")
            val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_status")
            val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_error")
            val _cursorIndexOfNetworkType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type")
            val _cursorIndexOfCreated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_created")
            val _cursorIndexOfTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag")
            val _cursorIndexOfEnqueueAction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action")
            val _cursorIndexOfIdentifier: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier")
            val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue")
            val _cursorIndexOfExtras: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras")
            val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts")
            val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts")
            // Rows are mapped exactly as in get(), column for column, and each row becomes its own
            // DownloadInfo in the list.
            val _result: ArrayList<DownloadInfo> = ArrayList<DownloadInfo>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: DownloadInfo = DownloadInfo()
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                _item.id = _tmpId
                val _tmpNamespace: String
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
                _item.namespace = _tmpNamespace
                val _tmpUrl: String
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                _item.url = _tmpUrl
                val _tmpFile: String
                _tmpFile = _cursor.getString(_cursorIndexOfFile)
                _item.file = _tmpFile
                val _tmpGroup: Int
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
                _item.group = _tmpGroup
                val _tmpPriority: Int
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
                val _tmpPriority_1: Priority
                _tmpPriority_1 = Priority.valueOf(_tmpPriority)
                _item.priority = _tmpPriority_1
                val _tmpHeaders: MutableMap<String, String>
                val _tmp: String?
                _tmp = _cursor.getString(_cursorIndexOfHeaders)
                _tmpHeaders = TypeConverters.stringToMap(_tmp)
                _item.headers = _tmpHeaders
                val _tmpWrittenBytes: Long
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
                _item.downloaded = _tmpWrittenBytes
                val _tmpTotalBytes: Long
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
                _item.total = _tmpTotalBytes
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpStatus_1: Status
                _tmpStatus_1 = Status.valueOf(_tmpStatus)
                _item.status = _tmpStatus_1
                val _tmpError: Int
                _tmpError = _cursor.getInt(_cursorIndexOfError)
                val _tmpError_1: Error
                _tmpError_1 = Error.valueOf(_tmpError)
                _item.error = _tmpError_1
                val _tmpNetworkType: Int
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType)
                val _tmpNetworkType_1: NetworkType
                _tmpNetworkType_1 = NetworkType.valueOf(_tmpNetworkType)
                _item.networkType = _tmpNetworkType_1
                val _tmpCreated: Long
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                _item.created = _tmpCreated
                val _tmpTag: String?
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag)
                }
                // Here too a NULL tag stays null while _namespace, _url and _file must be non-null
                // for the non-null String targets.
                _item.tag = _tmpTag
                val _tmpEnqueueAction: Int
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction)
                val _tmpEnqueueAction_1: EnqueueAction
                _tmpEnqueueAction_1 = EnqueueAction.valueOf(_tmpEnqueueAction)
                _item.enqueueAction = _tmpEnqueueAction_1
                val _tmpIdentifier: Long
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
                _item.identifier = _tmpIdentifier
                val _tmpDownloadOnEnqueue: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
                _tmpDownloadOnEnqueue = _tmp_1 != 0
                _item.downloadOnEnqueue = _tmpDownloadOnEnqueue
                val _tmpExtras: Extras
                val _tmp_2: String?
                _tmp_2 = _cursor.getString(_cursorIndexOfExtras)
                _tmpExtras = TypeConverters.stringToExtras(_tmp_2)
                _item.extras = _tmpExtras
                val _tmpAutoRetryMaxAttempts: Int
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
                _item.autoRetryMaxAttempts = _tmpAutoRetryMaxAttempts
                val _tmpAutoRetryAttempts: Int
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
                _item.autoRetryAttempts = _tmpAutoRetryAttempts
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
    /**
     * Fetches the records whose _id appears in ids, building the IN list at run time because its
     * length depends on the input. The list's order follows the cursor, not the order of ids, and
     * an id with no row is simply absent.
     */
    override fun getByIds(ids: List<Int>): ArrayList<DownloadInfo> {
        val _stringBuilder: StringBuilder = StringBuilder()
        // The SQL text is assembled piece by piece: the fixed prefix, then one placeholder per id,
        // then the closing parenthesis.
        _stringBuilder.append("SELECT * FROM requests WHERE _id IN (")
        val _inputSize: Int = ids.size
        // one "?" per requested id
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The argument count passed to acquire must equal the number of placeholders, which is the
        // input size; the 0 plus it adds no extra fixed arguments.
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Ids are bound in list order at positions 1, 2, 3 and on. For ids [7, 3, 9] the SQL ends
        // with IN (?,?,?) and binds 7 at 1, 3 at 2 and 9 at 3.
        for (_item: Int in ids) {
            _statement.bindLong(_argIndex, _item.toLong())
            // The index is advanced after each bind so the next id goes into the next placeholder.
            _argIndex++
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(database, _statement, false)
        try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_id")
            val _cursorIndexOfNamespace: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace")
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_url")
            val _cursorIndexOfFile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_file")
            val _cursorIndexOfGroup: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_group")
            val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority")
            val _cursorIndexOfHeaders: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers")
            val _cursorIndexOfWrittenBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes")
            val _cursorIndexOfTotalBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes")
            val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_status")
            val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_error")
            val _cursorIndexOfNetworkType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type")
            val _cursorIndexOfCreated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_created")
            val _cursorIndexOfTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag")
            val _cursorIndexOfEnqueueAction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action")
            val _cursorIndexOfIdentifier: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier")
            val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue")
            val _cursorIndexOfExtras: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras")
            val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts")
            val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts")
            // Under SQL IN semantics a row is returned at most once, so ids [7, 7] yields a single
            // record for id 7 when that row exists.
            val _result: ArrayList<DownloadInfo> = ArrayList<DownloadInfo>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                // The row variable is named _item_1 because _item is already taken by the loop
                // variable over ids; the mapping itself matches get().
                val _item_1: DownloadInfo = DownloadInfo()
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                _item_1.id = _tmpId
                val _tmpNamespace: String
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
                _item_1.namespace = _tmpNamespace
                val _tmpUrl: String
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                _item_1.url = _tmpUrl
                val _tmpFile: String
                _tmpFile = _cursor.getString(_cursorIndexOfFile)
                _item_1.file = _tmpFile
                val _tmpGroup: Int
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
                _item_1.group = _tmpGroup
                val _tmpPriority: Int
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
                val _tmpPriority_1: Priority
                _tmpPriority_1 = Priority.valueOf(_tmpPriority)
                _item_1.priority = _tmpPriority_1
                val _tmpHeaders: MutableMap<String, String>
                val _tmp: String?
                _tmp = _cursor.getString(_cursorIndexOfHeaders)
                _tmpHeaders = TypeConverters.stringToMap(_tmp)
                _item_1.headers = _tmpHeaders
                val _tmpWrittenBytes: Long
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
                _item_1.downloaded = _tmpWrittenBytes
                val _tmpTotalBytes: Long
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
                _item_1.total = _tmpTotalBytes
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpStatus_1: Status
                _tmpStatus_1 = Status.valueOf(_tmpStatus)
                _item_1.status = _tmpStatus_1
                val _tmpError: Int
                _tmpError = _cursor.getInt(_cursorIndexOfError)
                val _tmpError_1: Error
                _tmpError_1 = Error.valueOf(_tmpError)
                _item_1.error = _tmpError_1
                val _tmpNetworkType: Int
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType)
                val _tmpNetworkType_1: NetworkType
                _tmpNetworkType_1 = NetworkType.valueOf(_tmpNetworkType)
                _item_1.networkType = _tmpNetworkType_1
                val _tmpCreated: Long
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                _item_1.created = _tmpCreated
                val _tmpTag: String?
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag)
                }
                _item_1.tag = _tmpTag
                val _tmpEnqueueAction: Int
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction)
                val _tmpEnqueueAction_1: EnqueueAction
                _tmpEnqueueAction_1 = EnqueueAction.valueOf(_tmpEnqueueAction)
                _item_1.enqueueAction = _tmpEnqueueAction_1
                val _tmpIdentifier: Long
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
                _item_1.identifier = _tmpIdentifier
                val _tmpDownloadOnEnqueue: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
                _tmpDownloadOnEnqueue = _tmp_1 != 0
                _item_1.downloadOnEnqueue = _tmpDownloadOnEnqueue
                val _tmpExtras: Extras
                val _tmp_2: String?
                _tmp_2 = _cursor.getString(_cursorIndexOfExtras)
                _tmpExtras = TypeConverters.stringToExtras(_tmp_2)
                _item_1.extras = _tmpExtras
                val _tmpAutoRetryMaxAttempts: Int
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
                _item_1.autoRetryMaxAttempts = _tmpAutoRetryMaxAttempts
                val _tmpAutoRetryAttempts: Int
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
                _item_1.autoRetryAttempts = _tmpAutoRetryAttempts
                _result.add(_item_1)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
    /**
     * Looks up one record by its _file path. If several rows share that path, only the first row
     * the cursor yields is mapped, and which one comes first is not fixed by the query.
     */
    override fun getByFile(file: String): DownloadInfo? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM requests WHERE _file = ?", 1)
        var _argIndex: Int = 1
        // file is a non-null String, so bindString always receives a value and the comparison is
        // exact text equality on _file.
        _statement.bindString(_argIndex, file)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(database, _statement, false)
        try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_id")
            val _cursorIndexOfNamespace: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace")
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_url")
            val _cursorIndexOfFile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_file")
            val _cursorIndexOfGroup: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_group")
            val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority")
            val _cursorIndexOfHeaders: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers")
            val _cursorIndexOfWrittenBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes")
            val _cursorIndexOfTotalBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes")
            val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_status")
            val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_error")
            val _cursorIndexOfNetworkType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type")
            val _cursorIndexOfCreated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_created")
            val _cursorIndexOfTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag")
            val _cursorIndexOfEnqueueAction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action")
            val _cursorIndexOfIdentifier: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier")
            val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue")
            val _cursorIndexOfExtras: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras")
            val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts")
            val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts")
            val _result: DownloadInfo?
            if (_cursor.moveToFirst()) {
                _result = DownloadInfo()
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                _result.id = _tmpId
                val _tmpNamespace: String
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
                _result.namespace = _tmpNamespace
                val _tmpUrl: String
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                _result.url = _tmpUrl
                val _tmpFile: String
                _tmpFile = _cursor.getString(_cursorIndexOfFile)
                _result.file = _tmpFile
                val _tmpGroup: Int
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
                _result.group = _tmpGroup
                val _tmpPriority: Int
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
                val _tmpPriority_1: Priority
                _tmpPriority_1 = Priority.valueOf(_tmpPriority)
                _result.priority = _tmpPriority_1
                val _tmpHeaders: MutableMap<String, String>
                val _tmp: String?
                _tmp = _cursor.getString(_cursorIndexOfHeaders)
                _tmpHeaders = TypeConverters.stringToMap(_tmp)
                _result.headers = _tmpHeaders
                val _tmpWrittenBytes: Long
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
                _result.downloaded = _tmpWrittenBytes
                val _tmpTotalBytes: Long
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
                _result.total = _tmpTotalBytes
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpStatus_1: Status
                _tmpStatus_1 = Status.valueOf(_tmpStatus)
                _result.status = _tmpStatus_1
                val _tmpError: Int
                _tmpError = _cursor.getInt(_cursorIndexOfError)
                val _tmpError_1: Error
                _tmpError_1 = Error.valueOf(_tmpError)
                _result.error = _tmpError_1
                val _tmpNetworkType: Int
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType)
                val _tmpNetworkType_1: NetworkType
                _tmpNetworkType_1 = NetworkType.valueOf(_tmpNetworkType)
                _result.networkType = _tmpNetworkType_1
                val _tmpCreated: Long
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                _result.created = _tmpCreated
                val _tmpTag: String?
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag)
                }
                _result.tag = _tmpTag
                val _tmpEnqueueAction: Int
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction)
                val _tmpEnqueueAction_1: EnqueueAction
                _tmpEnqueueAction_1 = EnqueueAction.valueOf(_tmpEnqueueAction)
                _result.enqueueAction = _tmpEnqueueAction_1
                val _tmpIdentifier: Long
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
                _result.identifier = _tmpIdentifier
                val _tmpDownloadOnEnqueue: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
                _tmpDownloadOnEnqueue = _tmp_1 != 0
                _result.downloadOnEnqueue = _tmpDownloadOnEnqueue
                val _tmpExtras: Extras
                val _tmp_2: String?
                _tmp_2 = _cursor.getString(_cursorIndexOfExtras)
                // Extras and headers for this lookup go through the same TypeConverters calls as
                // the list queries, so the decoded shapes match whichever method loaded the
                // record.
                _tmpExtras = TypeConverters.stringToExtras(_tmp_2)
                _result.extras = _tmpExtras
                val _tmpAutoRetryMaxAttempts: Int
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
                _result.autoRetryMaxAttempts = _tmpAutoRetryMaxAttempts
                val _tmpAutoRetryAttempts: Int
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
                _result.autoRetryAttempts = _tmpAutoRetryAttempts
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
    /**
     * Runs the same code as delete: one transaction around deleteAdapter.handleMultiple, so the
     * list is removed all together or not at all.
     */
    override fun removeAll(downloadInfo: List<DownloadInfo>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Any failure inside the adapter skips setTransactionSuccessful, and endTransaction
            // then rolls back every delete in the list.
            deleteAdapter.handleMultiple(downloadInfo)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
    /**
     * Returns only records with the queued status, highest _priority first and, among equal
     * priorities, the oldest _created first. This is the order callers get when they walk the list
     * from the front.
     */
    override fun getQueued(): ArrayList<DownloadInfo> {
        // With rows (priority 1, created 100), (1, 50) and (0, 10), the result is (1, 50), (1,
        // 100), (0, 10): priority is sorted high to low first, and creation time low to high only
        // breaks ties.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM requests WHERE _status = ? ORDER BY _priority DESC, _created ASC", 1)
        var _argIndex: Int = 1
        // Status.QUEUED is stored as 1
        _statement.bindLong(_argIndex, 1L)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(database, _statement, false)
        try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_id")
            val _cursorIndexOfNamespace: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace")
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_url")
            val _cursorIndexOfFile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_file")
            val _cursorIndexOfGroup: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_group")
            val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority")
            val _cursorIndexOfHeaders: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers")
            val _cursorIndexOfWrittenBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes")
            val _cursorIndexOfTotalBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes")
            val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_status")
            val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_error")
            val _cursorIndexOfNetworkType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type")
            val _cursorIndexOfCreated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_created")
            val _cursorIndexOfTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag")
            val _cursorIndexOfEnqueueAction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action")
            val _cursorIndexOfIdentifier: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier")
            val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue")
            val _cursorIndexOfExtras: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras")
            val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts")
            val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts")
            // Capacity is taken from the filtered result, so only queued rows are counted, and an
            // empty queue yields an empty list.
            val _result: ArrayList<DownloadInfo> = ArrayList<DownloadInfo>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: DownloadInfo = DownloadInfo()
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                _item.id = _tmpId
                val _tmpNamespace: String
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
                _item.namespace = _tmpNamespace
                val _tmpUrl: String
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                _item.url = _tmpUrl
                val _tmpFile: String
                _tmpFile = _cursor.getString(_cursorIndexOfFile)
                _item.file = _tmpFile
                val _tmpGroup: Int
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
                _item.group = _tmpGroup
                val _tmpPriority: Int
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
                val _tmpPriority_1: Priority
                _tmpPriority_1 = Priority.valueOf(_tmpPriority)
                _item.priority = _tmpPriority_1
                val _tmpHeaders: MutableMap<String, String>
                val _tmp_1: String?
                _tmp_1 = _cursor.getString(_cursorIndexOfHeaders)
                _tmpHeaders = TypeConverters.stringToMap(_tmp_1)
                _item.headers = _tmpHeaders
                val _tmpWrittenBytes: Long
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
                _item.downloaded = _tmpWrittenBytes
                val _tmpTotalBytes: Long
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
                _item.total = _tmpTotalBytes
                val _tmpStatus_1: Int
                _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpStatus_2: Status
                // Every row here passed the status filter, so this conversion receives the same
                // bound value for each row, yet it still runs through Status.valueOf like any
                // other column.
                _tmpStatus_2 = Status.valueOf(_tmpStatus_1)
                _item.status = _tmpStatus_2
                val _tmpError: Int
                _tmpError = _cursor.getInt(_cursorIndexOfError)
                val _tmpError_1: Error
                _tmpError_1 = Error.valueOf(_tmpError)
                _item.error = _tmpError_1
                val _tmpNetworkType: Int
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType)
                val _tmpNetworkType_1: NetworkType
                _tmpNetworkType_1 = NetworkType.valueOf(_tmpNetworkType)
                _item.networkType = _tmpNetworkType_1
                val _tmpCreated: Long
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                _item.created = _tmpCreated
                val _tmpTag: String?
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag)
                }
                _item.tag = _tmpTag
                val _tmpEnqueueAction: Int
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction)
                val _tmpEnqueueAction_1: EnqueueAction
                _tmpEnqueueAction_1 = EnqueueAction.valueOf(_tmpEnqueueAction)
                _item.enqueueAction = _tmpEnqueueAction_1
                val _tmpIdentifier: Long
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
                _item.identifier = _tmpIdentifier
                val _tmpDownloadOnEnqueue: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
                _tmpDownloadOnEnqueue = _tmp_2 != 0
                _item.downloadOnEnqueue = _tmpDownloadOnEnqueue
                val _tmpExtras: Extras
                val _tmp_3: String?
                _tmp_3 = _cursor.getString(_cursorIndexOfExtras)
                _tmpExtras = TypeConverters.stringToExtras(_tmp_3)
                _item.extras = _tmpExtras
                val _tmpAutoRetryMaxAttempts: Int
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
                _item.autoRetryMaxAttempts = _tmpAutoRetryMaxAttempts
                val _tmpAutoRetryAttempts: Int
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
                _item.autoRetryAttempts = _tmpAutoRetryAttempts
                // Rows are appended in cursor order, which the ORDER BY has already sorted, so the
                // list keeps the priority and creation ordering.
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
    /**
     * Same filter as getQueued, but ties in _priority are broken newest _created first instead of
     * oldest first; priority is still sorted high to low.
     */
    override fun getQueuedDescending(): ArrayList<DownloadInfo> {
        // With rows (priority 1, created 100), (1, 50) and (0, 10), the result is (1, 100), (1,
        // 50), (0, 10). Only the tie between the two priority 1 rows flips compared with
        // getQueued.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM requests WHERE _status = ? ORDER BY _priority DESC, _created DESC", 1)
        var _argIndex: Int = 1
        // Status.QUEUED is stored as 1
        _statement.bindLong(_argIndex, 1L)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(database, _statement, false)
        try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_id")
            val _cursorIndexOfNamespace: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace")
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_url")
            val _cursorIndexOfFile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_file")
            val _cursorIndexOfGroup: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_group")
            val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority")
            val _cursorIndexOfHeaders: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers")
            val _cursorIndexOfWrittenBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes")
            val _cursorIndexOfTotalBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes")
            val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_status")
            val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_error")
            val _cursorIndexOfNetworkType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type")
            val _cursorIndexOfCreated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_created")
            val _cursorIndexOfTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag")
            val _cursorIndexOfEnqueueAction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action")
            val _cursorIndexOfIdentifier: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier")
            val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue")
            val _cursorIndexOfExtras: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras")
            val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts")
            val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts")
            // The mapping from here on is the same twenty-column copy used by every other read
            // method, so a schema change must be applied to all seven.
            val _result: ArrayList<DownloadInfo> = ArrayList<DownloadInfo>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: DownloadInfo = DownloadInfo()
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                _item.id = _tmpId
                val _tmpNamespace: String
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
                _item.namespace = _tmpNamespace
                val _tmpUrl: String
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                _item.url = _tmpUrl
                val _tmpFile: String
                _tmpFile = _cursor.getString(_cursorIndexOfFile)
                _item.file = _tmpFile
                val _tmpGroup: Int
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
                _item.group = _tmpGroup
                val _tmpPriority: Int
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
                val _tmpPriority_1: Priority
                _tmpPriority_1 = Priority.valueOf(_tmpPriority)
                _item.priority = _tmpPriority_1
                val _tmpHeaders: MutableMap<String, String>
                val _tmp_1: String?
                _tmp_1 = _cursor.getString(_cursorIndexOfHeaders)
                _tmpHeaders = TypeConverters.stringToMap(_tmp_1)
                _item.headers = _tmpHeaders
                val _tmpWrittenBytes: Long
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
                _item.downloaded = _tmpWrittenBytes
                val _tmpTotalBytes: Long
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
                _item.total = _tmpTotalBytes
                val _tmpStatus_1: Int
                _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpStatus_2: Status
                _tmpStatus_2 = Status.valueOf(_tmpStatus_1)
                _item.status = _tmpStatus_2
                val _tmpError: Int
                _tmpError = _cursor.getInt(_cursorIndexOfError)
                val _tmpError_1: Error
                _tmpError_1 = Error.valueOf(_tmpError)
                _item.error = _tmpError_1
                val _tmpNetworkType: Int
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType)
                val _tmpNetworkType_1: NetworkType
                _tmpNetworkType_1 = NetworkType.valueOf(_tmpNetworkType)
                _item.networkType = _tmpNetworkType_1
                val _tmpCreated: Long
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                _item.created = _tmpCreated
                val _tmpTag: String?
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag)
                }
                _item.tag = _tmpTag
                val _tmpEnqueueAction: Int
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction)
                val _tmpEnqueueAction_1: EnqueueAction
                _tmpEnqueueAction_1 = EnqueueAction.valueOf(_tmpEnqueueAction)
                _item.enqueueAction = _tmpEnqueueAction_1
                val _tmpIdentifier: Long
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
                _item.identifier = _tmpIdentifier
                val _tmpDownloadOnEnqueue: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
                _tmpDownloadOnEnqueue = _tmp_2 != 0
                _item.downloadOnEnqueue = _tmpDownloadOnEnqueue
                val _tmpExtras: Extras
                val _tmp_3: String?
                _tmp_3 = _cursor.getString(_cursorIndexOfExtras)
                _tmpExtras = TypeConverters.stringToExtras(_tmp_3)
                _item.extras = _tmpExtras
                val _tmpAutoRetryMaxAttempts: Int
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
                _item.autoRetryMaxAttempts = _tmpAutoRetryMaxAttempts
                val _tmpAutoRetryAttempts: Int
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
                _item.autoRetryAttempts = _tmpAutoRetryAttempts
                // Each sorted row is added as its own DownloadInfo, so changing one item in the
                // list affects no other item.
                _result.add(_item)
            }
            return _result
        } finally {
            // As in every read method, the cursor is closed and the pooled query released even if
            // mapping threw part way through the rows.
            _cursor.close()
            _statement.release()
        }
    }
}
