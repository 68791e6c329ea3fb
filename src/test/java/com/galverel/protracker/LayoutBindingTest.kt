/*
 * Inflates each XML file in the app's layout resource folder and checks the views its generated
 * binding class finds. The class name is built from the file name. Data-binding classes inflate
 * through DataBindingUtil, view-binding classes through their static inflate method, and a layout
 * without a class is only inflated. Every non-static View or nested ViewBinding field of the
 * result must be non-null. A counter fails the run if too few files were visited.
 */
package com.galverel.protracker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/** Every layout inflates, and its binding class finds every view it binds. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    @Test fun everyLayoutHoldsTheViewsItsBindingNeeds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        var checked = 0
        // The app's own layouts; R.layout also holds the libraries' ones.
        for (file in java.io.File("src/main/res/layout").list()!!.sorted()) {
            val name = file.removeSuffix(".xml")
            // The id is read by reflection from the R.layout field of the same name; a file with
            // no such field throws and fails the test.
            val id = R.layout::class.java.getField(name).getInt(null)
            // For example, activity_main.xml gives ActivityMainBinding: each underscore-separated
            // part gets an upper-case first letter and the parts are joined.
            val className = "com.galverel.protracker.databinding." +
                name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // A missing class yields null, so that layout is only inflated and none of its fields
            // are checked.
            val bindingClass = try { Class.forName(className) } catch (e: ClassNotFoundException) { null }
            val binding: Any = when {
                bindingClass == null -> inflater.inflate(id, parent, false)
                // A null result from DataBindingUtil fails with the layout's name. Other classes
                // are view bindings, inflated through their static inflate(LayoutInflater,
                // ViewGroup, boolean) without attaching to the parent.
                ViewDataBinding::class.java.isAssignableFrom(bindingClass) ->
                    DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
                        ?: throw AssertionError("$name: no data binding")
                else -> bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType).invoke(null, inflater, parent, false) as ViewBinding
            }
            if (bindingClass != null) {
                assertTrue("$name: binding type", bindingClass.isInstance(binding))
                for (f in bindingClass.fields) {
                    if (Modifier.isStatic(f.modifiers)) continue
                    // Only instance fields typed as a View or a nested binding are checked; a null
                    // one means the inflated layout did not provide that view.
                    if (View::class.java.isAssignableFrom(f.type) || ViewBinding::class.java.isAssignableFrom(f.type)) {
                        assertNotNull("$name: view ${f.name}", f.get(binding))
                    }
                }
            }
            checked++
        }
        // Fails when fewer than 64 files were checked, so an empty or wrong directory listing
        // cannot pass.
        assertTrue(checked >= 64)
    }
}
