package app.galvenor.dto

/**
 * The marketing service's processing status of a request, as its JSON answers carry it.
 */
class ProcessingStatus
