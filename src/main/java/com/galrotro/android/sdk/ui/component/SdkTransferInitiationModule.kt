/*
 * Binds TransfersRepository for the UI graph, building it from the core API and a Retrofit service
 * created from the SDK's own Retrofit instance.
 */
package com.galrotro.android.sdk.ui.component

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.api.service.retrofit.TransfersApiService

import dagger.Module
import dagger.Provides

@Module
internal object SdkTransferInitiationModule {
    /**
     * Scoped to SdkUiScope, so there is one repository per component. The service proxy shares
     * sdkApi.retrofit's client and base URL.
     */
    @Provides
    @SdkUiScope
    fun transfersRepository(
        coreGalroTroApi: CoreGalroTroApi,
        sdkApi: SdkApi,
    ): TransfersRepository {
        return TransfersRepository.create(
            coreGalroTroApi = coreGalroTroApi,
            transfersApiService = sdkApi.retrofit.create(TransfersApiService::class.java),
        )
    }
}
