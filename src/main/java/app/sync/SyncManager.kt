package app.sync

import android.content.Context
import app.ralbetix.DrataVioRepository2

/** The follow-along offline download manager of a repository. */
class SyncManager(val context: Context, @JvmField val repository: DrataVioRepository2)
