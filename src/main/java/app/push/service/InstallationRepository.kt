/*
 * Ties an API server and a settings mapper to InstallationApi, adding no members itself.
 */
package app.push.service

import im.zgr.pushservice.domain.mapper.SettingsHolder
import im.zgr.pushservice.rest.ApiServerImpl

class InstallationRepository(
    private val apiServer: ApiServerImpl,
    private val installationInfoDtoMapper: SettingsHolder
) : InstallationApi
