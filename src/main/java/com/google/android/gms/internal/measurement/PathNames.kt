package com.google.android.gms.internal.measurement

/** The file name of a path: what follows its last '/'. */
fun String.getFilenameFromPath(): String = substringAfterLast('/')
