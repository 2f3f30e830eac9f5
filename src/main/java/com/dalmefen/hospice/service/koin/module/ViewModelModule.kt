/*
 * Registers nine screen view models with Koin so they can be resolved by type, each built by a
 * no-argument constructor with no injected dependencies.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.screen.formbuildernavigation.FormBuildNavigationViewModel
import com.dalmefen.hospice.screen.missedvisit.MissedVisitViewModel
import com.dalmefen.hospice.screen.patientdocumentlist.PatientDocumentPreviewViewModel
import com.dalmefen.hospice.screen.patientfilter.PatientFilterViewModel
import com.dalmefen.hospice.screen.physicianorder.medication.AddOrderSetViewModel
import com.dalmefen.hospice.screen.physicianorder.medication.MedicationViewModel
import com.dalmefen.hospice.screen.schedulelist.ScheduleViewModel
import com.dalmefen.hospice.screen.taskdetailupdate.TaskDetailViewModel
import com.dalmefen.hospice.screen.woundworksheet.viewmodel.WoundSharedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The viewModel definitions hand creation to the Android ViewModel machinery, so each owner gets
 * one instance per ViewModelStore that survives configuration changes, rather than a fresh object
 * per lookup.
 */
val viewModelModule = module {
    // Each lambda runs only when the requesting owner holds no instance yet; constructor
    // arguments, if added, would be resolved here with get().
    viewModel<WoundSharedViewModel> { WoundSharedViewModel() }
    viewModel<PatientFilterViewModel> { PatientFilterViewModel() }
    viewModel<FormBuildNavigationViewModel> { FormBuildNavigationViewModel() }
    viewModel<ScheduleViewModel> { ScheduleViewModel() }
    viewModel<AddOrderSetViewModel> { AddOrderSetViewModel() }
    viewModel<MedicationViewModel> { MedicationViewModel() }
    viewModel<TaskDetailViewModel> { TaskDetailViewModel() }
    viewModel<MissedVisitViewModel> { MissedVisitViewModel() }
    // A lookup for a view model type absent from every loaded module fails at resolution time, so
    // a new screen's view model needs its own line.
    viewModel<PatientDocumentPreviewViewModel> { PatientDocumentPreviewViewModel() }
}
