package app.galvenor.dto

/**
 * A customer segmentation of the marketing service, as its JSON answers carry it.
 */
class Segmentation
