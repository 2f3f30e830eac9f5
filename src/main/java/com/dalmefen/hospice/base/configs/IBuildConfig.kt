package com.dalmefen.hospice.base.configs

/**
 * Build Config to decalre platform specific values.
 */
interface IBuildConfig {

    /**
     * Each implementation fixes these flags for one build variant.
     */
    val isBuildTypeForDev: Boolean

    val isBuildTypeForKobiton: Boolean

    val isBuildTypeForProduction: Boolean

    val isManualUpdateDebugMode: Boolean

}
