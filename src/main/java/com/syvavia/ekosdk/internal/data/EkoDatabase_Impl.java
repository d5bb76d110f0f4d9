/*
 * Defines the SQLite schema of eight tables and gives out one data-access object per table,
 * through Room. The tables hold account credentials, an API key, push tokens, a push state per
 * user and device pair, and three cached endpoint URLs, each URL with an updateAt number.
 * createOpenDelegate supplies the callbacks Room runs when it opens the file: create, drop, open,
 * pre-migrate and schema validation. createInvalidationTracker and clearAllTables act on the same
 * eight table names. The accessors at the end each build their DAO lazily and bound to this
 * database. A table added or renamed must be changed in the create and drop SQL, the validation
 * block, the tracker list and the clear list together.
 */
package com.syvavia.ekosdk.internal.data;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.syvavia.ekosdk.internal.data.dao.AmityUploadUrlDao;
import com.syvavia.ekosdk.internal.data.dao.AmityUploadUrlDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoAccountDao;
import com.syvavia.ekosdk.internal.data.dao.EkoAccountDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoApiKeyDao;
import com.syvavia.ekosdk.internal.data.dao.EkoApiKeyDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoBaiduTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoBaiduTokenDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoFcmTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFcmTokenDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoHttpUrlDao;
import com.syvavia.ekosdk.internal.data.dao.EkoHttpUrlDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoMqttUrlDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMqttUrlDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoPushConfigDao;
import com.syvavia.ekosdk.internal.data.dao.EkoPushConfigDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoDatabase_Impl extends EkoDatabase {
  // Each DAO field stays null until its accessor first runs, then holds that one instance for the
  // life of this database object; volatile lets the unlocked read in the accessor see a fully
  // built instance.
  private volatile EkoHttpUrlDao _ekoHttpUrlDao;

  private volatile EkoMqttUrlDao _ekoMqttUrlDao;

  private volatile AmityUploadUrlDao _amityUploadUrlDao;

  private volatile EkoApiKeyDao _ekoApiKeyDao;

  private volatile EkoAccountDao _ekoAccountDao;

  private volatile EkoFcmTokenDao _ekoFcmTokenDao;

  private volatile EkoBaiduTokenDao _ekoBaiduTokenDao;

  private volatile EkoPushConfigDao _ekoPushConfigDao;

  @NonNull
  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 11 and the expected identity hash; the same hash literal is written into
    // room_master_table by createAllTables, so the two must be changed together or the stored and
    // expected hashes will differ when an existing file is opened.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(11, "ae4e5b89b5bd0de8eafaf4a5d7f934f8", "6b9f77797157b259514ce6e9dc065343") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // `account` is keyed by userId alone and every other column is nullable, so a row can
        // exist that holds only a userId with no tokens or timestamps.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `account` (`userId` TEXT NOT NULL, `deviceId` TEXT, `refreshToken` TEXT, `accessToken` TEXT, `issuedAt` TEXT, `expiresAt` TEXT, `aboutToExpireAt` TEXT, `userType` TEXT, PRIMARY KEY(`userId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `api_key` (`id` TEXT NOT NULL, `apiKey` TEXT, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Here the token is NOT NULL, whereas in `baidu_token` the token may be null and apiKey is
        // the required non-key column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `fcm_token` (`token` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `baidu_token` (`apiKey` TEXT NOT NULL, `id` TEXT NOT NULL, `token` TEXT, `userId` TEXT, `channelId` TEXT, PRIMARY KEY(`id`))");
        // Composite key: at most one state row exists per (userId, deviceId) pair, and a second
        // insert for the same pair conflicts rather than adding a row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `push_config` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`userId`, `deviceId`))");
        // The three URL tables share one shape, but only `upload_url` declares its URL column NOT
        // NULL; `http_url` and `mqtt_url` allow a null URL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `http_url` (`id` TEXT NOT NULL, `httpUrl` TEXT, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mqtt_url` (`id` TEXT NOT NULL, `mqttUrl` TEXT, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `upload_url` (`id` TEXT NOT NULL, `uploadUrl` TEXT NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table that holds the identity hash in a single row; it is created here but
        // left out of dropAllTables, the tracker and clearAllTables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running create again
        // overwrites the hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae4e5b89b5bd0de8eafaf4a5d7f934f8')");
      }

      // Drops only the eight entity tables, not room_master_table; IF EXISTS keeps the call from
      // failing when some tables were never created.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `account`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `api_key`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `fcm_token`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `baidu_token`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `push_config`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `http_url`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mqtt_url`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `upload_url`");
      }

      // No seed rows or extra setup run after a fresh create.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Binds the invalidation tracker to this connection on each open, so observers of the
        // eight tables get change notifications.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes full-text-search sync triggers before a migration runs; the schema here declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the tables in a fixed order, building the expected TableInfo for each and comparing
      // it with what TableInfo.read finds in the file; it returns on the first mismatch, so only
      // the earliest differing table is reported. For example, if `upload_url.uploadUrl` had been
      // created nullable, the seven earlier tables pass, that column's notNull is false against an
      // expected true, equals fails, and the result is false with the upload_url message.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, type affinity, notNull, position in the primary key (1-based,
        // 0 means not part of it), default value and origin; each must mirror the DDL in
        // createAllTables or validation fails.
        _columnsAccount.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("issuedAt", new TableInfo.Column("issuedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("aboutToExpireAt", new TableInfo.Column("aboutToExpireAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are part of the comparison too, so an index added to the
        // DDL must also be added here.
        final Set<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(connection, "account");
        if (!_infoAccount.equals(_existingAccount)) {
          // The failure message names the table and its model class, then prints the expected and
          // found descriptions so the differing column can be read off directly.
          return new RoomOpenDelegate.ValidationResult(false, "account(com.syvavia.ekosdk.internal.data.model.EkoAccount).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // updateAt is an INTEGER marked notNull, matching `updateAt INTEGER NOT NULL` in the DDL;
        // the apiKey value itself may be null.
        final Map<String, TableInfo.Column> _columnsApiKey = new HashMap<String, TableInfo.Column>(3);
        _columnsApiKey.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiKey.put("apiKey", new TableInfo.Column("apiKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiKey.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysApiKey = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesApiKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiKey = new TableInfo("api_key", _columnsApiKey, _foreignKeysApiKey, _indicesApiKey);
        final TableInfo _existingApiKey = TableInfo.read(connection, "api_key");
        if (!_infoApiKey.equals(_existingApiKey)) {
          return new RoomOpenDelegate.ValidationResult(false, "api_key(com.syvavia.ekosdk.internal.data.model.EkoApiKey).\n"
                  + " Expected:\n" + _infoApiKey + "\n"
                  + " Found:\n" + _existingApiKey);
        }
        final Map<String, TableInfo.Column> _columnsFcmToken = new HashMap<String, TableInfo.Column>(2);
        // token is notNull with key position 0, and id is key position 1, matching PRIMARY
        // KEY(`id`) in the fcm_token DDL.
        _columnsFcmToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcmToken.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFcmToken = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFcmToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFcmToken = new TableInfo("fcm_token", _columnsFcmToken, _foreignKeysFcmToken, _indicesFcmToken);
        final TableInfo _existingFcmToken = TableInfo.read(connection, "fcm_token");
        if (!_infoFcmToken.equals(_existingFcmToken)) {
          return new RoomOpenDelegate.ValidationResult(false, "fcm_token(com.syvavia.ekosdk.internal.data.model.EkoFcmToken).\n"
                  + " Expected:\n" + _infoFcmToken + "\n"
                  + " Found:\n" + _existingFcmToken);
        }
        final Map<String, TableInfo.Column> _columnsBaiduToken = new HashMap<String, TableInfo.Column>(5);
        // apiKey is the required column here while token, userId and channelId are nullable, the
        // reverse of how `fcm_token` treats its token.
        _columnsBaiduToken.put("apiKey", new TableInfo.Column("apiKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaiduToken.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaiduToken.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaiduToken.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaiduToken.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBaiduToken = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBaiduToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaiduToken = new TableInfo("baidu_token", _columnsBaiduToken, _foreignKeysBaiduToken, _indicesBaiduToken);
        final TableInfo _existingBaiduToken = TableInfo.read(connection, "baidu_token");
        if (!_infoBaiduToken.equals(_existingBaiduToken)) {
          return new RoomOpenDelegate.ValidationResult(false, "baidu_token(com.syvavia.ekosdk.internal.data.model.EkoBaiduToken).\n"
                  + " Expected:\n" + _infoBaiduToken + "\n"
                  + " Found:\n" + _existingBaiduToken);
        }
        final Map<String, TableInfo.Column> _columnsPushConfig = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1 and 2 follow the order in PRIMARY KEY(`userId`, `deviceId`); swapping
        // that order in the DDL would swap these positions and make validation fail.
        _columnsPushConfig.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushConfig.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushConfig.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPushConfig = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPushConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushConfig = new TableInfo("push_config", _columnsPushConfig, _foreignKeysPushConfig, _indicesPushConfig);
        final TableInfo _existingPushConfig = TableInfo.read(connection, "push_config");
        if (!_infoPushConfig.equals(_existingPushConfig)) {
          return new RoomOpenDelegate.ValidationResult(false, "push_config(com.syvavia.ekosdk.internal.data.model.EkoPushConfig).\n"
                  + " Expected:\n" + _infoPushConfig + "\n"
                  + " Found:\n" + _existingPushConfig);
        }
        // Same shape as the api_key check: a text id at key position 1, a nullable value column
        // and a notNull INTEGER updateAt.
        final Map<String, TableInfo.Column> _columnsHttpUrl = new HashMap<String, TableInfo.Column>(3);
        _columnsHttpUrl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpUrl.put("httpUrl", new TableInfo.Column("httpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpUrl.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHttpUrl = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHttpUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHttpUrl = new TableInfo("http_url", _columnsHttpUrl, _foreignKeysHttpUrl, _indicesHttpUrl);
        final TableInfo _existingHttpUrl = TableInfo.read(connection, "http_url");
        if (!_infoHttpUrl.equals(_existingHttpUrl)) {
          return new RoomOpenDelegate.ValidationResult(false, "http_url(com.syvavia.ekosdk.internal.data.model.EkoHttpUrl).\n"
                  + " Expected:\n" + _infoHttpUrl + "\n"
                  + " Found:\n" + _existingHttpUrl);
        }
        // Identical in shape to the http_url check above, with mqttUrl as the nullable value
        // column.
        final Map<String, TableInfo.Column> _columnsMqttUrl = new HashMap<String, TableInfo.Column>(3);
        _columnsMqttUrl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttUrl.put("mqttUrl", new TableInfo.Column("mqttUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttUrl.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMqttUrl = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMqttUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMqttUrl = new TableInfo("mqtt_url", _columnsMqttUrl, _foreignKeysMqttUrl, _indicesMqttUrl);
        final TableInfo _existingMqttUrl = TableInfo.read(connection, "mqtt_url");
        if (!_infoMqttUrl.equals(_existingMqttUrl)) {
          return new RoomOpenDelegate.ValidationResult(false, "mqtt_url(com.syvavia.ekosdk.internal.data.model.EkoMqttUrl).\n"
                  + " Expected:\n" + _infoMqttUrl + "\n"
                  + " Found:\n" + _existingMqttUrl);
        }
        final Map<String, TableInfo.Column> _columnsUploadUrl = new HashMap<String, TableInfo.Column>(3);
        _columnsUploadUrl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // uploadUrl is notNull here, unlike httpUrl and mqttUrl, mirroring the NOT NULL in the
        // upload_url DDL.
        _columnsUploadUrl.put("uploadUrl", new TableInfo.Column("uploadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadUrl.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUploadUrl = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUploadUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadUrl = new TableInfo("upload_url", _columnsUploadUrl, _foreignKeysUploadUrl, _indicesUploadUrl);
        final TableInfo _existingUploadUrl = TableInfo.read(connection, "upload_url");
        if (!_infoUploadUrl.equals(_existingUploadUrl)) {
          return new RoomOpenDelegate.ValidationResult(false, "upload_url(com.syvavia.ekosdk.internal.data.model.AmityUploadUrl).\n"
                  + " Expected:\n" + _infoUploadUrl + "\n"
                  + " Found:\n" + _existingUploadUrl);
        }
        // Reached only when all eight tables match; a valid result carries no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // Room keeps this delegate and calls its methods while opening the database, so the DDL and
    // the validation above must describe the same schema.
    return _openDelegate;
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; the tracker
    // watches the eight table names directly.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table list must match the DDL names exactly; a table left out here would never notify
    // observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account","api_key","fcm_token","baidu_token","push_config","http_url","mqtt_url","upload_url");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows from the eight tables but keeps the tables and room_master_table; false
    // states that none of the tables declare foreign keys, as the empty foreign-key sets in
    // onValidateSchema show.
    super.performClear(false, "account","api_key","fcm_token","baidu_token","push_config","http_url","mqtt_url","upload_url");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check that every converter the DAOs need has been supplied.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EkoHttpUrlDao.class, EkoHttpUrlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoMqttUrlDao.class, EkoMqttUrlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityUploadUrlDao.class, AmityUploadUrlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoApiKeyDao.class, EkoApiKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoAccountDao.class, EkoAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoFcmTokenDao.class, EkoFcmTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoBaiduTokenDao.class, EkoBaiduTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoPushConfigDao.class, EkoPushConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed because no auto-migrations are declared.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so no auto-migration is available for opening a file with a schema
    // version below 11.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO without locking, and
  // the recheck inside the lock stops two first callers from each building an instance; all eight
  // accessors share the monitor on this, so first-time creation of different DAOs runs one at a
  // time.
  @Override
  public EkoHttpUrlDao httpUrlDao() {
    if (_ekoHttpUrlDao != null) {
      return _ekoHttpUrlDao;
    } else {
      // Entered only while the field is still null; another thread may fill it before the lock is
      // taken, which the null check below handles.
      synchronized(this) {
        if(_ekoHttpUrlDao == null) {
          _ekoHttpUrlDao = new EkoHttpUrlDao_Impl(this);
        }
        return _ekoHttpUrlDao;
      }
    }
  }

  // Same lazy pattern as httpUrlDao, caching the MQTT URL DAO in _ekoMqttUrlDao.
  @Override
  public EkoMqttUrlDao mqttUrlDao() {
    if (_ekoMqttUrlDao != null) {
      return _ekoMqttUrlDao;
    } else {
      synchronized(this) {
        if(_ekoMqttUrlDao == null) {
          _ekoMqttUrlDao = new EkoMqttUrlDao_Impl(this);
        }
        return _ekoMqttUrlDao;
      }
    }
  }

  // Same lazy pattern, caching the DAO for the `upload_url` table.
  @Override
  public AmityUploadUrlDao uploadUrlDao() {
    if (_amityUploadUrlDao != null) {
      return _amityUploadUrlDao;
    } else {
      synchronized(this) {
        if(_amityUploadUrlDao == null) {
          _amityUploadUrlDao = new AmityUploadUrlDao_Impl(this);
        }
        return _amityUploadUrlDao;
      }
    }
  }

  // Same lazy pattern, caching the DAO for the `api_key` table.
  @Override
  public EkoApiKeyDao apiKeyDao() {
    if (_ekoApiKeyDao != null) {
      return _ekoApiKeyDao;
    } else {
      synchronized(this) {
        if(_ekoApiKeyDao == null) {
          _ekoApiKeyDao = new EkoApiKeyDao_Impl(this);
        }
        return _ekoApiKeyDao;
      }
    }
  }

  // Same lazy pattern, caching the DAO for the `account` table.
  @Override
  public EkoAccountDao accountDao() {
    if (_ekoAccountDao != null) {
      return _ekoAccountDao;
    } else {
      synchronized(this) {
        if(_ekoAccountDao == null) {
          _ekoAccountDao = new EkoAccountDao_Impl(this);
        }
        return _ekoAccountDao;
      }
    }
  }

  // Same lazy pattern, caching the DAO for the `fcm_token` table.
  @Override
  public EkoFcmTokenDao fcmTokenDao() {
    if (_ekoFcmTokenDao != null) {
      return _ekoFcmTokenDao;
    } else {
      synchronized(this) {
        if(_ekoFcmTokenDao == null) {
          _ekoFcmTokenDao = new EkoFcmTokenDao_Impl(this);
        }
        return _ekoFcmTokenDao;
      }
    }
  }

  // Same lazy pattern, caching the DAO for the `baidu_token` table.
  @Override
  public EkoBaiduTokenDao baiduTokenDao() {
    if (_ekoBaiduTokenDao != null) {
      return _ekoBaiduTokenDao;
    } else {
      synchronized(this) {
        if(_ekoBaiduTokenDao == null) {
          _ekoBaiduTokenDao = new EkoBaiduTokenDao_Impl(this);
        }
        return _ekoBaiduTokenDao;
      }
    }
  }

  // Same lazy pattern, caching the DAO for the `push_config` table; it is the last of the eight
  // accessors.
  @Override
  public EkoPushConfigDao pushConfigDao() {
    if (_ekoPushConfigDao != null) {
      return _ekoPushConfigDao;
    } else {
      synchronized(this) {
        if(_ekoPushConfigDao == null) {
          _ekoPushConfigDao = new EkoPushConfigDao_Impl(this);
        }
        return _ekoPushConfigDao;
      }
    }
  }
}
