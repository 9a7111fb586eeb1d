package io.nekohasekai.sagernet.bg

import unnamed.ProxyInstance

/** What a running service holds: the profile it runs. */
class ServiceSession(@JvmField val proxy: ProxyInstance?)
