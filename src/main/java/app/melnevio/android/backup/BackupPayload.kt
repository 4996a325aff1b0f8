package app.melnevio.android.backup

import app.melnevio.android.data.local.entity.SimEntity

data class BackupPayload(val sims: List<SimEntity>)
