// Stands in for Fetch2 core's DownloadBlock (com.tonyodev.fetch2core), which is not served here: one
// byte range of a download. The stand-in downloads each file as a single block.
package com.tonyodev.fetch2core

interface DownloadBlock
