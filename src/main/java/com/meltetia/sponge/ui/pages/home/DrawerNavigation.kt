/*
 * Maps a drawer tap to navigation in the main graph, keyed by the item's id.
 */
package com.meltetia.sponge.ui.pages.home

import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.navigation.Navigation
import com.sponge.app.R

/**
 * The home drawer's item listener. Each drawer item's id is the id of the main graph's destination
 * it stands for (menu/drawer_menu.xml), so a tap closes the drawer and opens that destination on
 * top of the current screen. Items whose destination is not in the graph, or is already shown, only
 * close the drawer. Returns false, so the tapped item is not marked as selected.
 */
fun HomeFragment.openDrawerDestination(item: MenuItem): Boolean {
    // Closed first, so the drawer shuts even when the fragment is detached and no navigation
    // follows.
    drawer.closeDrawer(GravityCompat.START)
    val host = activity ?: return false
    val navController = Navigation.findNavController(host, R.id.nav_host_fragment)
    // Tapping the item of the screen already shown passes findNode but fails the second test, so
    // no second copy goes on the back stack.
    if (navController.graph.findNode(item.itemId) != null && navController.currentDestination?.id != item.itemId) {
        navController.navigate(item.itemId)
    }
    return false
}
