/*
 * Lets Gson read and write an app model type through an intermediate API model. The factory
 * answers only for the exact app model type token. For it, the factory hands back a null-safe
 * adapter that delegates JSON handling to Gson's own adapter for the API class and converts with
 * the supplied mappers. Either mapper may be null, in which case that direction fails at call time
 * with IllegalStateException. The reified companion create fills in both classes from its type
 * arguments.
 */
package com.galrotro.android.gson.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Use this factory to map an [AppModel] to an [ApiModel] and vice versa. The type of [ApiModel] must be
 * inferred and can be determined from the JSON.
 */
public class ModelMapperTypeAdapterFactory<ApiModel : Any, AppModel : Any>(
  private val reader: ModelMapper<ApiModel, AppModel>?,
  private val writer: ModelMapper<AppModel, ApiModel>?,
  private val apiModelClass: Class<ApiModel>,
  appModelClass: Class<AppModel>
) : TypeAdapterFactory {

  private val handledTypeToken: TypeToken<AppModel> = TypeToken.get(appModelClass)

  override fun <T : Any> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
    // Matching uses TypeToken equality, so subclasses of the app model are not handled; returning
    // null lets Gson try its next factory.
    return if (typeToken == handledTypeToken) {
      @Suppress("UNCHECKED_CAST")
      (MapperTypeAdapter(gson, reader, writer, apiModelClass).nullSafe() as TypeAdapter<T>)
    } else {
      null
    }
  }

  private class MapperTypeAdapter<ApiModel : Any, AppModel : Any> constructor(
    private val gson: Gson,
    private val mapToAppModel: ModelMapper<ApiModel, AppModel>?,
    private val mapToApiModel: ModelMapper<AppModel, ApiModel>?,
    private val apiModelClass: Class<ApiModel>
  ) : TypeAdapter<AppModel>() {
    /**
     * Resolved on first read or write instead of inside create, so the API class adapter is only
     * requested when needed.
     */
    private val delegateTypeAdapter: TypeAdapter<ApiModel> by lazy {
      gson.getAdapter(TypeToken.get(apiModelClass))
    }

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, to: AppModel) {
      // A missing writer is reported only when writing is attempted, so a read-only factory still
      // registers and reads.
      val writer = mapToApiModel ?: error("Can't write `$apiModelClass` without a writer")
      delegateTypeAdapter.write(jsonWriter, writer(to))
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): AppModel {
      val reader = mapToAppModel ?: error("Can't read `$apiModelClass` without a reader")
      val apiModel: ApiModel = delegateTypeAdapter.read(jsonReader)
      return reader(apiModel)
    }
  }

  public companion object {
    public inline fun <reified ApiModel : Any, reified AppModel : Any> create(
      reader: ModelMapper<ApiModel, AppModel>? = null,
      writer: ModelMapper<AppModel, ApiModel>? = null
    ): TypeAdapterFactory {
      return ModelMapperTypeAdapterFactory(
        reader = reader,
        writer = writer,
        apiModelClass = ApiModel::class.java,
        appModelClass = AppModel::class.java
      )
    }
  }
}
