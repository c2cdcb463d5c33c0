package com.calmeto.bpu.es.salary.ui;

import com.calmeto.bpu.es.salary.bean.ItemContent;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

 class SelectHospitalActivity$8$1 implements Action1<GroupedObservable<String, ItemContent.Hospital>> {
                                final SelectHospitalActivity$8 this$1;

                                SelectHospitalActivity$8$1(SelectHospitalActivity$8 this$1) {
                                    super();
                                    this.this$1 = this$1;
                                }

                                @Override
                                public void call(GroupedObservable<String, ItemContent.Hospital> arg0) {
                                }
                            }
