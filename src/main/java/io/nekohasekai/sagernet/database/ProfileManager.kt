package io.nekohasekai.sagernet.database

import unnamed.ProxyBean

/**
 * Creates, reads and saves profiles.
 */
object ProfileManager {

    fun createProfile(groupId: Long, bean: ProxyBean): ProxyEntity {
        val profile = ProxyEntity(groupId = groupId).putBean(bean)
        profile.userOrder = SagerDatabase.proxyDao.getByGroup(groupId).size + 1L
        profile.id = SagerDatabase.proxyDao.addProxy(profile)
        return profile
    }

    fun getProfile(id: Long): ProxyEntity? = SagerDatabase.proxyDao.getById(id)

    fun updateProfile(profile: ProxyEntity) {
        SagerDatabase.proxyDao.updateProxy(profile)
    }
}
