package app.galvenor.dto

/**
 * A segment of a customer segmentation, as the marketing service's JSON answers carry it.
 */
class Segment
