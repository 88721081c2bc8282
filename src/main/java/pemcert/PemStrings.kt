/*
 * Leaves only the PEM body by removing public-key and certificate BEGIN/END lines and all
 * whitespace.
 */
package pemcert

fun String.stripPemHeaders(): String =
    replace("\n", "")
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
        .replace("-----BEGIN CERTIFICATE-----", "")
        .replace("-----END CERTIFICATE-----", "")
        .replace(Regex("\\s+"), "")
