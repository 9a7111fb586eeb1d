package io.nekohasekai.sagernet.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import io.nekohasekai.sagernet.database.DataStore
import unnamed.PackageCache

/**
 * The apps that may use the Internet, to be checked for the route; each tap sets the checked
 * packages as the result.
 */
class AppListActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_PACKAGES = "packages"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PackageCache.awaitLoadSync()
        val packages = PackageCache.internetPackages!!.keys.sorted()
        val list = ListView(this)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, packages)
        val routed = DataStore.routePackages.split("\n")
        packages.forEachIndexed { i, name -> list.setItemChecked(i, name in routed) }
        list.setOnItemClickListener { _, _, _, _ ->
            val checked = packages.filterIndexed { i, _ -> list.isItemChecked(i) }
            setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_PACKAGES, ArrayList(checked)))
        }
        setContentView(list)
    }
}
